/*
 * Runs a store screen with two lists: a paged catalogue of decorations for sale, and the user's
 * owned ("bag") decorations. The owned list is filled from a view-model LiveData. onViewCreated
 * builds the adapters, wires the tab switch and preview clicks, requests account and decoration
 * data, then registers observers that fill the adapters, show toasts and update the diamond
 * balance. A purchase starts when the store adapter reports an item through itemPurchase, which
 * rebinds the buy buttons to that id. Wearing goes through openDialog, then setWear on the view
 * model, and then a fresh request for the owned list.
 */
package com.calvemex.lite.ui.fragment.store

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData

import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.DialogCollectiblesBinding
import com.calvemex.lite.databinding.DialogImagDialogBinding
import com.calvemex.lite.databinding.FragmentStoreBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.playProfileFullScreenSvga
import com.calvemex.lite.helper.playSVGA
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.Decoration
import com.calvemex.lite.network.data.DecorationsResponse
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.network.data.SpecialIDResposne
import com.calvemex.lite.network.data.UserLoginResponse
import com.calvemex.lite.presentation.ui.dialog.DialogSvgaPlayer
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import com.calvemex.lite.ui.adapter.CollectiblesAdapter
import com.calvemex.lite.ui.adapter.SpecialIdsAdapter
import com.calvemex.lite.ui.adapter.StoreAdapter2
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import java.net.URL

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class StoreFragment :
    BaseFragment<FragmentStoreBinding>(FragmentStoreBinding::inflate),
    StoreAdapter2.ItemClicked {

    /**
     * Assigned only inside the binding block of onViewCreated; setupObserver(uidsAdapter) reads
     * it, so it must run after that assignment.
     */
    lateinit var adapter: StoreAdapter2
    private lateinit var adapterMinte: CollectiblesAdapter
    /**
     * Starts true and is set to false once the special-ID list arrives.
     */
    private var isLoading: Boolean = true
    private val viewModel: StoreViewModel by inject()
    private val viewModelUser: UserProfileViewModel by inject()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.statusBarColor = resources.getColor(R.color.white)
        binding?.let { binding ->
            adapter = StoreAdapter2(this)
            val uidsAdapter = SpecialIdsAdapter(this)
            adapterMinte = CollectiblesAdapter(true)

            binding.recyclerMine.adapter = adapterMinte

            binding.recyclerMine.setHasFixedSize(true)
            // Tapping an owned decoration opens the wear/unwear dialog for it.
            adapterMinte.onItemSelected = {
                openDialog(it)
            }
            binding.recyclerStore.adapter = adapter

            // The back listener is attached in a posted runnable, so it is set on a later
            // main-thread turn rather than during onViewCreated.
            binding.root.post {
                binding.back.setOnClickListener {
                    findNavController().navigateUp()
                }
            }

            // When the "typeShow" argument is absent, calling toString on the null value gives the
            // text "null", and that text becomes the title.
            binding.textView6.set(arguments?.getString("typeShow").toString())
            // The preview depends on the decoration type: frames play full screen from gifPath,
            // room backgrounds show the still image at path in a dialog, and effects and entering
            // effects play in an SVGA dialog. Any other type, or a missing path, does nothing.
            adapter.onIconClicked = {
                it.type?.let { type ->

                    when (type) {
                        "frame" -> {
                            it.gifPath?.let {
                                context?.playProfileFullScreenSvga(it)

                            }
                        }

                        "room_background" -> {
                            it.path?.let {
                                showImage(requireContext(), it)
                            }
                        }

                        "effect" -> {
                            it.gifPath?.let {
                                DialogSvgaPlayer.newInstance(it).show(childFragmentManager, "")
                            }
                        }

                        "entering_effect" -> {
                            it.gifPath?.let {
                                DialogSvgaPlayer.newInstance(it).show(childFragmentManager, "")
                            }
                        }

                    }
                }

            }
            // The visibility of the store list serves as the current tab state. The button then
            // shows the name of the other tab, and switching back to the store also asks for the
            // owned list again.
            binding.switchStore.setOnClickListener {
                if (binding.recyclerStore.visibility == View.VISIBLE) {
                    binding.switchStore.set(getString(R.string.store))
                    binding.recyclerMine.visibility = View.VISIBLE
                    binding.recyclerStore.visibility = View.GONE
                    binding.view2.visibility = View.GONE
                } else {
                    binding.switchStore.set(getString(R.string.decoration))
                    binding.recyclerMine.visibility = View.GONE
                    binding.recyclerStore.visibility = View.VISIBLE
                    binding.view2.visibility = View.VISIBLE
                    getDecoration("")
                }
            }
            // Observers are registered before the final getDecoration call, although LiveData
            // would still deliver a value that was posted earlier.
            getUserData()
            setupObserver()
            observUserData()
            setupObserver(uidsAdapter)
            getDecoration("")
        }
    }

    fun getUserData() {
        // A missing stored user ID is sent as -1.
        viewModelUser.getMyAccount(
            SharedHelper.getString(requireContext(), SharedHelper.TOKEN),
            SharedHelper.getInt(requireContext(), SharedHelper.ID) ?: -1
        )
    }

    /**
     * Asks for the user's owned ("bag") decorations in the category named by the "typeStore"
     * argument. Nothing is sent when that argument or the stored user ID is absent.
     */
    fun getDecoration(type: String) {
        this.arguments?.getString("typeStore")
            ?.let { typeStore ->
                SharedHelper.getInt(requireContext(), SharedHelper.ID)?.let { id ->
                    viewModel.getMyDecoration(
                        SharedHelper.getString(
                            requireContext(),
                            SharedHelper.TOKEN
                        ), typeStore, id, "bag"
                    )
                }

            }
    }

    /**
     * Only isMain == false sets the decoration as default. Both true and null take the else branch
     * and remove it. For example, isMain = null sends removeDefaultDecoration.
     */
    fun setWear(decoration: Decoration) {
        if (decoration.isMain == false) {
            val userDecorationId = decoration.id
            // The request is skipped when either the stored user ID or the decoration id is null.
            SharedHelper.getInt(requireContext(), SharedHelper.ID)?.let { id ->
                userDecorationId?.let { userDecorationId ->
                    viewModel.setDefaultDecoration(
                        SharedHelper.getString(
                            requireContext(),
                            SharedHelper.TOKEN
                        ),
                        id,
                        userDecorationId
                    )
                }

            }

        } else {

            val decorationId = decoration.id
            SharedHelper.getInt(requireContext(), SharedHelper.ID)?.let { userId ->
                decorationId?.let { id ->
                    viewModel.removeDefaultDecoration(
                        SharedHelper.getString(
                            requireContext(),
                            SharedHelper.TOKEN
                        ).toString(),
                        userId,
                        id
                    )
                }

            }

        }

    }

    fun observUserData() {
        // Only the diamond count from the account response is shown here, and only while the view
        // binding exists.
        viewModelUser.myAccountLivedata.observe(viewLifecycleOwner) {
            if (isResponseValid(it)) {
                val data = it.data as UserLoginResponse?
                if (binding != null) {
                    binding?.textdiamond?.set(data?.data?.wallet?.diamond)
                }
            }
        }
    }

    private fun setupObserver() {
        // One observer shows the result of setting or removing a default decoration, and the other
        // replaces the owned list.
        viewModel.setDecorationLivedat.observe(viewLifecycleOwner) { data ->
            if (data != null && isResponseValid(data)) {
                val dataResponse = data.data as MessageResponse?

                dataResponse?.let { result ->
                    if (result.success == true) {
                        // A duration of 1 is Toast.LENGTH_LONG.
                        Toast.makeText(binding?.root?.context, getString(R.string.done), 1).show()

                    } else {
                        Toast.makeText(binding?.root?.context, result.meta?.message, 1).show()

                    }
                }
                // Clearing the value keeps LiveData from replaying the same toast when an observer
                // attaches again. The null this sets reaches this observer too, and the data !=
                // null check skips it.
                viewModel.setDecorationLivedat.value = null
            }
        }
        viewModel.myDecorationLivedata.observe(viewLifecycleOwner) { data ->
            if (isResponseValid(data)) {
                val decorationResponse = data.data as DecorationsResponse?
                decorationResponse?.data?.let { decorations ->
                    adapterMinte.setAll(decorations)
                }
            }
        }

    }

    private fun setupObserver(uidsAdapter: SpecialIdsAdapter) {
        // Submitting empty paging data first clears whatever the store list held before the new
        // flow is collected.
        adapter.submitData(
            lifecycle,
            PagingData.empty()
        )
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching catches and drops any exception from the request or the collection. With
            // no "typeStore" argument the coroutine returns and nothing is collected.
            runCatching {
                val typeStore = arguments?.getString("typeStore") ?: return@launch

                // Collection is tied to the view lifecycle scope, so it stops when the view is
                // destroyed.
                viewModel.getDecorations(userToken, typeStore, "in_store").collect {
                    adapter.submitData(it)
                }
            }
        }


        viewModel.idsLivedata.observe(viewLifecycleOwner) { data ->

            data?.let {
                val dataResponse = data.data as SpecialIDResposne?
                dataResponse?.let { result ->
                    binding?.recyclerStore?.adapter = uidsAdapter

                    isLoading = false
                    uidsAdapter.add(result.data)

                    // The empty view shows only when uidsAdapter has zero items after the new data
                    // is added.
                    binding?.empty?.visibility =
                        if (uidsAdapter.itemCount == 0)
                            View.VISIBLE
                        else
                            View.GONE


                }
            }
        }
        viewModel.buyDecorationLiveData.observe(viewLifecycleOwner) {
            Log.d("storeDebug", "setupObserver :  $it ")
            if (isResponseValid(it)) {
                val data = it.data as MessageResponse?
                Toast.makeText(
                    requireContext(),
                    data?.meta?.message,
                    Toast.LENGTH_SHORT
                ).show()
                // After a purchase response, the account is requested again so the diamond balance
                // reflects the spend.
                getUserData()
            }
        }
    }

    /**
     * The dialog has a light dim and a transparent window background, so only the image content is
     * visible.
     */
    private fun showImage(context: Context, url: String) {
        val dialogBinding = DialogImagDialogBinding.inflate(
            LayoutInflater.from(context), null, false
        )

        val dialog = Dialog(context).apply {
            setContentView(dialogBinding.root)

            window?.apply {
                setDimAmount(0.1f)
                setBackgroundDrawableResource(android.R.color.transparent)
            }

            // Showing is wrapped in runCatching, so a failure to attach the window is dropped
            // instead of thrown.
            runCatching {
                show()
            }
        }
        // The image starts loading after show, into the binding already placed in the dialog.
        dialogBinding.bkImage.loadImage(url)
    }


    /**
     * Each call replaces the click listeners on both buttons, so they act on the id of the last
     * item reported. The gift button opens the gift screen with "giftId"; the buy button calls
     * buyDecorations with that id and 1.
     */
    override fun itemPurchase(id: Int) {
        binding?.buyBtnTo?.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("giftId", id)
            findNavController().navigate(
                R.id.giftToFrindFragment,
                bundle
            )
        }
        binding?.buyBtn?.setOnClickListener {
            viewModel.buyDecorations(SharedHelper.getString(requireContext(), SharedHelper.TOKEN), id, 1)


        }
    }

    private fun openDialog(decoration: Decoration) {


        // The dialog uses the hosting activity as its context and takes no title bar.
        val dialog = activity?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val binding = DialogCollectiblesBinding.inflate(layoutInflater)

        dialog?.setContentView(binding.root)

        dialog?.setCancelable(true)

        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.window!!.setGravity(Gravity.CENTER_VERTICAL)
        dialog.show()
        binding.imageView.visibility = View.VISIBLE
        // The user's image shows first, and the SVGA player takes its place only when a remote
        // animation finishes parsing.
        binding.imageView.loadImage(userImage)
        decoration.gifPath?.let {
            binding.player.playSVGA(it)
        }
        // The label offers the opposite action: un-wear when the decoration is currently the main
        // one, wear otherwise.
        binding.ware.text = if (decoration.isMain == true) binding.root.context.getString(R.string.un_wear) else binding.root.context.getString(R.string.wear)

        // validUntilAt is appended after the "finish at" text, so a null value appears as "null".
        binding.timeOfEndWare.text = " " + binding.root.context.getString(R.string.finish_at) + " " + decoration.validUntilAt

        // setWear sends the change, the owned list is requested again, and the dialog closes
        // without waiting for either response.
        binding.ware.setOnClickListener {
            setWear(decoration)
            decoration.type?.let { it1 -> getDecoration(it1) }
            dialog.dismiss()
        }
        decoration.gifPath?.let {
            // Only paths starting with "http" are parsed from a URL here. The path is trimmed
            // first, and a parse error leaves the user image in place.
            if (it.startsWith("http")) {
                val svgaParser = SVGAParser(context)
                svgaParser.decodeFromURL(URL(it.trim()), object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        binding.player.visibility = View.VISIBLE
                        binding.imageView.visibility = View.GONE
                        val svgaDrawable = SVGADrawable(videoItem)
                        binding.player.setImageDrawable(svgaDrawable)
                        binding.player.startAnimation()
                    }

                    override fun onError() {

                    }
                })

            }
        }

    }

    /**
     * Frame-change callbacks from the store adapter have no effect on this screen.
     */
    override fun changeImageFrame(decoration: Decoration) {
    }
}
