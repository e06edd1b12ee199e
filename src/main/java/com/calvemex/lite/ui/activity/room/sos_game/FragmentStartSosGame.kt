/*
 * A bottom sheet where the user picks a hand (stone, paper or secateurs) and one of four stakes,
 * checks the stake against the diamond balance loaded through the account view model, then sends a
 * start event through SocketEventsHelper. Every click goes to onClick, which passes a key to
 * select(String). That method records price or game and swaps the card backgrounds. The start
 * button runs startGame, which reads the chosen stake's amount from its label text. myCoins stays
 * -1 until the account response arrives, and until then startGame returns without doing anything.
 */
package com.calvemex.lite.ui.activity.room.sos_game

import android.content.Context
import android.os.Bundle
import android.view.View
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.FragmentStartGuessSignBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.network.data.UserLoginResponse
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import org.koin.android.ext.android.inject

private const val TAG = "FragmentStartSosGame"

class FragmentStartSosGame : BaseBottomSheet<FragmentStartGuessSignBinding>(FragmentStartGuessSignBinding::inflate), View.OnClickListener {

    private val viewModel: UserProfileViewModel by inject()
    private var _context: Context? = null
   /**
    * Holds the chosen price card's tag, such as "#1", not the amount; empty means no stake picked
    * yet.
    */
   private var price = ""
    /**
     * Empty until a hand is picked; the secateurs card stores "scissors" here.
     */
    private var game = ""
    /**
     * -1 marks a balance not yet loaded; a loaded account with no wallet or diamond count sets 0.
     */
    private var myCoins = -1


    companion object {
        fun newInstance() = FragmentStartSosGame()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        _context = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Listener wiring and the account fetch are posted to the root view's queue, so they
            // run after onViewCreated returns.
            root.post {
                cardStone.setOnClickListener(this@FragmentStartSosGame)
                cardPaper.setOnClickListener(this@FragmentStartSosGame)
                cardSecateurs.setOnClickListener(this@FragmentStartSosGame)
                cardFirstPrice.setOnClickListener(this@FragmentStartSosGame)
                cardSecPrice.setOnClickListener(this@FragmentStartSosGame)
                cardThirdPrice.setOnClickListener(this@FragmentStartSosGame)
                cardFourthPrice.setOnClickListener(this@FragmentStartSosGame)
                btnStartGame.setOnClickListener(this@FragmentStartSosGame)

                // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; each
                // valid response refreshes myCoins and caches the user through SharedHelper.
                viewModel.myAccountLivedata.observe(viewLifecycleOwner) { myAccount ->
                    if (isResponseValid(myAccount)) {
                        (myAccount.data as UserLoginResponse?)?.data?.let { user ->
                            myCoins = user.wallet?.diamond ?: 0
                        }
                        SharedHelper.saveUser(root.context, (myAccount.data as UserLoginResponse?)?.data)
                    }
                }
                // Starts the request whose result the observer above receives.
                viewModel.getMyAccount(userToken, userID)
            }
        }
    }

    override fun onDestroy() {
        binding?.apply {
            cardStone.setOnClickListener(null)
            cardPaper.setOnClickListener(null)
            cardSecateurs.setOnClickListener(null)
            cardFirstPrice.setOnClickListener(null)
            cardSecPrice.setOnClickListener(null)
            cardThirdPrice.setOnClickListener(null)
            cardFourthPrice.setOnClickListener(null)
            btnStartGame.setOnClickListener(null)
        }
        super.onDestroy()
    }

    override fun onClick(p0: View?) {
        // Price cards pass their view tag, so a tag other than "#1" to "#4" falls through select's
        // when and changes nothing.
        when (p0?.id) {
            R.id.card_stone -> select("stone")
            R.id.card_paper -> select("paper")
            R.id.card_secateurs -> select("secateurs")
            R.id.card_first_price -> select(p0.tag.toString())
            R.id.card_sec_price -> select(p0.tag.toString())
            R.id.card_third_price -> select(p0.tag.toString())
            R.id.card_fourth_price -> select(p0.tag.toString())
            R.id.btn_start_game -> startGame()
        }
    }

    private fun startGame() {

        if (price.isEmpty()) {
            displayServerMessageError(true, "select game price")
            return
        }
        if (game.isEmpty()) {
            displayServerMessageError(true, "select game ")
            return
        }

        // The amount comes from the label text, not the tag: price "#2" with price2 showing " 50 "
        // gives 50; an unmatched tag gives -1 and the start is skipped.
        val gamePrice =
            when (price) {
                "#1" -> binding?.price1?.text.toString().trim().toInt()
                "#2" -> binding?.price2?.text.toString().trim().toInt()
                "#3" -> binding?.price3?.text.toString().trim().toInt()
                "#4" -> binding?.price4?.text.toString().trim().toInt()
                else -> -1
            }


        // Nothing happens until both the price and the wallet balance are known
        if (gamePrice != -1 && myCoins != -1) {
            // An equal balance passes: a stake of 50 with 50 diamonds goes on to start.
            if (gamePrice > myCoins) {
                displayServerMessageError(true, "you don't have coins")
                return
            }

            context?.let {
                // The tag, such as "#2", is sent rather than the parsed amount.
                SocketEventsHelper.startSosGame(it, price, game)
            }
            // The sheet closes even when context is null and no event was sent.
            dismiss()
        }
    }


    /**
     * The price cards and the hand cards form two separate groups, each with one selected card;
     * picking in one group leaves the other group and its field untouched.
     */
    private fun select(selected: String) {
        binding?.apply {
            when (selected) {
                "#1" -> {
                    price = selected
                    select(cardFirstPrice)
                    deselect(cardSecPrice)
                    deselect(cardThirdPrice)
                    deselect(cardFourthPrice)
                }

                "#2" -> {
                    price = selected
                    deselect(cardFirstPrice)
                    select(cardSecPrice)
                    deselect(cardThirdPrice)
                    deselect(cardFourthPrice)
                }
                "#3" -> {
                    price = selected
                    deselect(cardFirstPrice)
                    deselect(cardSecPrice)
                    select(cardThirdPrice)
                    deselect(cardFourthPrice)
                }
                "#4" -> {
                price = selected
                deselect(cardFirstPrice)
                deselect(cardSecPrice)
                deselect(cardThirdPrice)
                select(cardFourthPrice)
            }
                "stone" -> {
                    game = "stone"
                    select(cardStone)
                    deselect(cardPaper)
                    deselect(cardSecateurs)
                }
                "paper" -> {
                    game = "paper"
                    deselect(cardStone)
                    select(cardPaper)
                    deselect(cardSecateurs)
                }
                "secateurs" -> {
                    game = "scissors"
                    deselect(cardStone)
                    deselect(cardPaper)
                    select(cardSecateurs)
                }
            }
        }
    }

    private fun deselect(v: View?) {
        v?.setBackgroundResource(R.drawable.finger_guessing_item_unselect_bg)
    }

    /**
     * Overload of select for a single view; the String version above calls it with the card to
     * highlight.
     */
    private fun select(v: View?) {
        v?.setBackgroundResource(R.drawable.finger_guessing_item_selected_bg)
    }

}
