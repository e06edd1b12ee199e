/*
 * Shows a bottom sheet where the user accepts a stone/paper/scissors game invitation. The
 * inviter's id, name, image, gender and price tier come from the arguments set in newInstance. The
 * current user's coin balance is loaded asynchronously into myCoins. Card taps record the chosen
 * move in game through select. The start button then runs startGame, which checks the move, the
 * tier and the balance before sending the accept event over the socket and closing the sheet.
 */
package com.calvemex.lite.ui.activity.room.sos_game

import android.content.Context
import android.os.Bundle
import android.view.View
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.FragmentAcceptGuessSignBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import org.koin.android.ext.android.inject

class FragmentAcceptSosGame :
    BaseBottomSheet<FragmentAcceptGuessSignBinding>(FragmentAcceptGuessSignBinding::inflate),
    View.OnClickListener {
    private val viewModel: UserProfileViewModel by inject()

    /**
     * Holds the move value sent to the socket, which is empty until a card is tapped. startGame
     * refuses to proceed while it is empty.
     */
    private var game: String = ""
    /**
     * A value of -1 means the balance has not loaded yet. While it stays -1, startGame silently
     * does nothing.
     */
    private var myCoins: Int = -1
    private var attachedContext: Context? = null

    companion object {
        /**
         * Builds the sheet with the argument keys that onViewCreated and startGame read back. The
         * id may be null, in which case startGame dismisses without sending anything.
         */
        fun newInstance(
            id: String?,
            name: String,
            image: String,
            gender: String,
            price: String
        ): FragmentAcceptSosGame {
            val args = Bundle()
            args.putString("id", id)
            args.putString("name", name)
            args.putString("image", image)
            args.putString("gender", gender)
            args.putString("price", price)
            val fragment = FragmentAcceptSosGame()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        // Defers listener and UI setup to a later pass of the main thread queue. Taps before that
        // pass are not handled.
        binding.root.post {
            binding.apply {
                cardPaper.setOnClickListener(this@FragmentAcceptSosGame)
                cardSecateurs.setOnClickListener(this@FragmentAcceptSosGame)
                cardStone.setOnClickListener(this@FragmentAcceptSosGame)
                btnStartGame.setOnClickListener(this@FragmentAcceptSosGame)

                tvUser2Name.text = userName
                ivUser2Img.loadProfile(
                    userImage.toString(),
                    if (SharedHelper.getString(root.context, SharedHelper.GENDER) == "female")
                        R.drawable.ic_female_pre else R.drawable.man_placeholder
                )

                viewModel.myAccountLivedata.observe(viewLifecycleOwner) { result ->
                    if (isResponseValid(result)) {
                        val user = result.data?.data
                        if (user != null) {
                            // A missing wallet or diamond count becomes 0, so startGame still runs
                            // its comparison and rejects every known tier.
                            myCoins = user.wallet?.diamond ?: 0
                        }
                        SharedHelper.saveUser(root.context, result.data?.data)
                    }
                }
                // The observer is registered before the request, so the response is delivered to
                // it.
                viewModel.getMyAccount(userToken, userID)

                tvUser1Name.text = arguments?.getString("name")
                // The placeholder is chosen from the inviter's gender argument, whereas the user's
                // own placeholder comes from the stored gender.
                ivUser1Img.loadProfile(
                    arguments?.getString("image").toString(),
                    if (arguments?.getString("gender") == "female")
                        R.drawable.ic_female_pre else R.drawable.man_placeholder
                )
            }
        }
    }

    /**
     * Marks exactly one card as selected and deselects the other two. An unmatched value changes
     * nothing.
     */
    private fun select(stone: String) {
        val binding = binding ?: return
        when (stone) {
            "stone" -> {
                game = "stone"
                binding.cardStone.select()
                binding.cardPaper.deselect()
                binding.cardSecateurs.deselect()
            }
            "paper" -> {
                game = "paper"
                binding.cardStone.deselect()
                binding.cardPaper.select()
                binding.cardSecateurs.deselect()
            }
            "secateurs" -> {
                // The card key "secateurs" is stored as "scissors", and that value is the one sent
                // to the socket.
                game = "scissors"
                binding.cardStone.deselect()
                binding.cardPaper.deselect()
                binding.cardSecateurs.select()
            }
        }
    }

    /**
     * Clears all four click listeners so the binding no longer references this fragment.
     */
    override fun onDestroy() {
        binding?.apply {
            cardStone.setOnClickListener(null)
            cardPaper.setOnClickListener(null)
            cardSecateurs.setOnClickListener(null)
            btnStartGame.setOnClickListener(null)
        }
        super.onDestroy()
    }

    /**
     * Both helpers are null-safe, so a missing card view is skipped.
     */
    private fun View?.deselect() = this?.setBackgroundResource(R.drawable.finger_guessing_item_unselect_bg)

    private fun View?.select() = this?.setBackgroundResource(R.drawable.finger_guessing_item_selected_bg)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.card_stone -> select("stone")
            R.id.card_paper -> select("paper")
            R.id.card_secateurs -> select("secateurs")
            R.id.btn_start_game -> startGame()
        }
    }

    private fun startGame() {
        if (game.isEmpty()) {
            displayServerMessageError(true, "select game ")
        } else {
            // For example, tier "#2" costs 100. With 50 coins the error is shown. With 150 coins
            // the accept event is sent and the sheet closes.
            val price = arguments?.getString("price")
            // Price tier to coin cost; -1 means unknown tier
            val priceCost = when (price) {
                "#1" -> 10
                "#2" -> 100
                "#3" -> 500
                "#4" -> 1000
                else -> -1
            }

            // With an unrecognised tier or an unloaded balance, the tap gives no feedback and the
            // sheet stays open.
            if (priceCost != -1 && myCoins != -1) {
                if (priceCost > myCoins) {
                    displayServerMessageError(true, "You do not have enough coins to play!")
                } else {
                    arguments?.getString("id")?.let { id ->
                        context?.let {
                            SocketEventsHelper.acceptSosGame(
                                it,
                                id,
                                game
                            )
                        }
                    }
                    // Runs even when the id or context is null, so the sheet can close without the
                    // accept event being sent.
                    dismiss()
                }
            }
        }
    }
}
