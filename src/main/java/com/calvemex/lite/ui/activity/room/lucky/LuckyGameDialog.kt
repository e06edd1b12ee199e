/*
 * Shows a lucky-bag dialog from a JSON model passed as the "model" argument. It decodes the model,
 * plays SVGA animations, shows the sender's name, image and total amount, and draws a random whole
 * coin count from the per-share value. Tapping open sends the game id and the drawn count through
 * the injected view model, hides the sender details and reveals a winner layout one second later.
 * Tapping close sets the shared companion LiveData to true and dismisses. A receiver for
 * "LUCKY_GAME_USED" is registered when the view is created, updates the per-share value, and is
 * unregistered in onDestroy.
 */
package com.calvemex.lite.ui.activity.room.lucky

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.calvemex.lite.R
import com.calvemex.lite.databinding.LuckyGameDialogBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.playFromAsset
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.LuckyGameModels
import com.calvemex.lite.ui.fragment.moregames.LuckyGameViewMode
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class LuckyGameDialog : DialogFragment() {

    private lateinit var binding: LuckyGameDialogBinding
    private var broadCastReceiver: BroadcastReceiver? = null
    private val viewModel by inject<LuckyGameViewMode>()
    var random: Double? = null
    var numberOfCoins: Double? = null

    companion object {
        /**
         * Lives in the companion, so every dialog instance and any observer share it; the close
         * button sets it to true before dismissing.
         */
        val dataChangedLiveData = MutableLiveData<Boolean>()
        fun newInstance(model: String): LuckyGameDialog {
            // Stores the JSON string under the "model" key that onViewCreated reads back and
            // parses with Gson.
            return LuckyGameDialog().apply { arguments = Bundle().apply { putString("model", model) } }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LuckyGameDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Any exception from registering the receiver is swallowed, so the rest of the dialog is
        // still built.
        try {
            receiveUserChange()
        } catch (e: Exception) {
        }

        val data = Gson().fromJson(requireArguments().getString("model").toString().trim(), LuckyGameModels::class.java)
        val backgroundSvga = binding.svgaBk
        val bagSvga = binding.closedSvgaGame
        val open = binding.open
        val close = binding.close
        val name = binding.userName
        val coins = binding.coins
        val sendBg = binding.sendBag
        val img = binding.img
        // The per-share value is amount divided by quantity, converted to Double; for example,
        // amount 100 and quantity 4 give 25.0. It stays null when amount is null.
        random = data.amount?.div(data.quantity!!)?.toDouble()


        backgroundSvga.playFromAsset("open_lucky_bag_bg_full.svga")
        bagSvga.playFromAsset("open_lucky_bag_bg.svga")



        name.text = data.sender?.name
        coins.text = data.amount.toString()
        img.loadImage(data.sender?.image)
        // Random whole number of coins below the per-share amount
        numberOfCoins = random?.let {
            // nextDouble returns a value in [0, per-share), and floor makes it whole; for example,
            // 25.0 with a draw of 17.8 gives 17.0. A per-share value of 0.0 makes nextDouble
            // throw.
            Random.nextDouble(
                0.0,
                it
            )
        }?.let { Math.floor(it) }
        // The request is sent first and the details are hidden. The reveal is then scheduled, and
        // the coin text is set to the drawn count while it is still hidden, so it shows when
        // delayAndDisplay makes it visible.
        open.setOnClickListener {
            callGame(data.id.toString())
            coins.visibility = View.GONE
            sendBg.visibility = View.GONE
            name.visibility = View.GONE
            img.visibility = View.GONE
            delayAndDisplay()
            coins.set(numberOfCoins?.toInt().toString())
            bagSvga.playFromAsset("open_lucky_bag_bg_open.svga")
        }
        close.setOnClickListener {
            dataChangedLiveData.value = true
            dismiss()
        }
    }

    fun receiveUserChange() {
        // The receiver parses the "data" extra as a model and recomputes only random;
        // numberOfCoins keeps the value drawn in onViewCreated.
        broadCastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val data = Gson().fromJson(
                    intent?.getStringExtra("data").toString().trim(),
                    LuckyGameModels::class.java
                )
                random = data.amount?.div(data.quantity!!)?.toDouble()
                Log.d("alden", "onReceive usedddddddddddddddddddddd:  $random")
            }
        }
        // Register broadCastReceiver
        requireActivity().registerReceiver(broadCastReceiver, IntentFilter("LUCKY_GAME_USED"), Context.RECEIVER_NOT_EXPORTED)
    }

    private fun callGame(gameid: String) {

        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled with the
        // fragment. The stored token and user id are sent (-1 when no id is stored), and
        // numberOfCoins must already hold a drawn value.
        lifecycleScope.launch {
            viewModel.initLuckyGame(
                SharedHelper.getString(requireContext(), SharedHelper.TOKEN),
                gameid, numberOfCoins!!.toInt(),
                SharedHelper.getInt(requireContext(), SharedHelper.ID) ?: -1,
                requireContext()
            ).collectLatest {
                Log.d(
                    "alden",
                    "callGame: ${it.data} "
                )
            }
        }
    }

    fun delayAndDisplay() {

        lifecycleScope.launch {
            // This holds the reveal for one second after the tap while the opening animation
            // plays.
            delay(1000)

            withContext(Dispatchers.Main) {
                binding.coins.visibility = View.VISIBLE
                binding.sendBag.visibility = View.VISIBLE
                binding.userName.visibility = View.VISIBLE
                binding.svgaBk.visibility = View.VISIBLE
                binding.img.visibility = View.VISIBLE
                // The closed-bag animation and the open button are removed, so the game cannot be
                // opened a second time from this dialog.
                binding.closedSvgaGame.visibility = View.GONE
                binding.open.visibility = View.GONE
                binding.coins.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.red
                    )
                )
                binding.sendBag.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.red
                    )
                )
                binding.sendBag.text = "you have get "
                binding.close.visibility = View.VISIBLE
                binding.userName.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.black
                    )
                )
                binding.closedImgGame.setImageResource(R.drawable.lucky_winnerr)
            }
        }


    }


    override fun onStart() {
        super.onStart()


    }

    override fun onDestroy() {
        super.onDestroy()

        // This pairs with the registration in receiveUserChange so the activity stops delivering
        // broadcasts to this fragment's receiver.
        requireActivity().unregisterReceiver(broadCastReceiver)

    }
}
