/*
 * A bottom sheet for setting up and starting a lucky game. The player picks a scope (their own
 * room or global), a coin amount and a bag count, and the game is then started through
 * SocketEventsHelper. Each coin and bag tile sets a pair of values, one for each scope. The scope
 * buttons therefore only relabel the tiles, and startGame picks which value of each pair to send.
 * The host is told about the start through a listener kept in the companion object, which is
 * cleared when the sheet is destroyed outside a configuration change.
 */
package com.calvemex.lite.ui.fragment.moregames

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calvemex.lite.R
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.LuckyGameBottomSheetNewBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.set

class LuckGameBottomSheet() :
    BaseBottomSheet<LuckyGameBottomSheetNewBinding>(LuckyGameBottomSheetNewBinding::inflate) {
    /**
     * Before any tap the sheet starts as a My Room game with 500 coins (10000 if Global is chosen)
     * and 3 bags (50 if Global is chosen).
     */
    private var selectedGameType: Int = 0 // 0 => My Room / 1 => Global
    private var selectedCoinsNumber: Int = 500 // coins for a My Room game

    private var selectedCoinsNumberGlobal: Int = 10000 // coins for a Global game

    private var selectedBagNumber: Int = 3

    private var selectedBagNumberGlobal: Int = 50 // bags for a Global game
    interface OnItemDismiss {
        fun onDismiss( )
    }
    companion object {
        /**
         * The listener is kept statically rather than passed as an argument, so a sheet the
         * framework recreates still reaches the same listener. newInstance overwrites it, so only
         * the latest caller's listener is kept.
         */
        var onItemDismiss : OnItemDismiss? = null
        fun newInstance( onItemDismiss: OnItemDismiss): LuckGameBottomSheet {
            this.onItemDismiss = onItemDismiss
            return LuckGameBottomSheet( )
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handelActions()
        actionBag()
        actionCoins()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Keeping the listener across a configuration change lets the recreated sheet still notify
        // the host. Any other destruction drops it, so the static field does not hold on to the
        // host.
        if (activity?.isChangingConfigurations != true) onItemDismiss = null
    }
    private fun handelActions() {
        binding?.apply {
            luckyMyRoom.setOnClickListener{
                selectedGameType = 0
                luckyMyRoom.setBackgroundResource(R.drawable.lucky_bk_tran)
                luckyForRooms.setBackgroundResource(R.drawable.lucky_bk_trans)
                // This only relabels the tiles. The selected values are left as they are, because
                // each tap already stored the value for both scopes.
                changeNumberForNormal()
            }
            luckyForRooms.setOnClickListener{
                selectedGameType = 1
                luckyMyRoom.setBackgroundResource(R.drawable.lucky_bk_trans)
                luckyForRooms.setBackgroundResource(R.drawable.lucky_bk_tran)
                changeNumberForGlobal()
            }
            // Example: with Global chosen and the 20000 tile tapped, startGame(20000) runs and the
            // bag count comes from selectedBagNumberGlobal. The listener is notified before the
            // sheet is dismissed.
            startGame.setOnClickListener {
                if (selectedGameType == 0)
                 startGame(selectedCoinsNumber)
               else startGame(selectedCoinsNumberGlobal)
                onItemDismiss?.onDismiss()
                dismiss()
            }

            // Shows the wallet value stored as a string in SharedHelper. It is read once while the
            // view is set up and is not refreshed later.
            coins.set(SharedHelper.getString(requireContext(), SharedHelper.WALLETDI_AMONDS_COUNT))

        }
    }
    /**
     * The parameter carries the coin amount, not the game type. The bag count is chosen here from
     * selectedGameType, so the scope must be set before this runs.
     */
    private fun startGame(type:Int){
        SocketEventsHelper.startLuckyGame(requireContext(),type,
            if (selectedGameType == 0) selectedBagNumber else selectedBagNumberGlobal)
    }
    /**
     * These labels match the My Room values that actionCoins and actionBag store. For example, the
     * third coin tile shows 3000, and tapping it sets selectedCoinsNumber to 3000.
     */
    private fun changeNumberForNormal(){
        binding?.apply {
            oneHundred.text = "500"
            oneThousand.text = "1000"
            TwoThousand.text = "3000"
            ThreeThousand.text = "5000"
            Three.text = "3"
            Six.text = "5"
            Teen.text = "10"

        }
    }
    private fun changeNumberForGlobal(){
        binding?.apply {
            oneHundred.text = "10000"
            oneThousand.text = "20000"
            TwoThousand.text = "30000"
            ThreeThousand.text = "50000"
            Three.text = "50"
            Six.text = "100"
            Teen.text = "200"

        }
    }

 private fun actionCoins()  {
     binding?.apply {
         // Each tap first clears all four coin tiles, so only the tapped one stays highlighted.
         oneHundred.setOnClickListener{
             unSelectBackgroundCoins()
             changeBackground(oneHundred)
             selectedCoinsNumber = 500
             selectedCoinsNumberGlobal = 10000
         }
         oneThousand.setOnClickListener{
             unSelectBackgroundCoins()
             changeBackground(oneThousand)
             selectedCoinsNumber = 1000
             selectedCoinsNumberGlobal = 20000
         }
         TwoThousand.setOnClickListener{
             unSelectBackgroundCoins()
             changeBackground(TwoThousand)
             selectedCoinsNumber = 3000
             selectedCoinsNumberGlobal = 30000
         }
         ThreeThousand.setOnClickListener{
             unSelectBackgroundCoins()
             changeBackground(ThreeThousand)
             selectedCoinsNumber = 5000
             selectedCoinsNumberGlobal = 50000
         }
     }
 }
 private fun actionBag()  {
     binding?.apply {
         Three.setOnClickListener{
             unSelectBackgroundBag()
             changeBackground(Three)
             // Both counts are set together, so switching game type keeps the same tile without
             // another tap.
             selectedBagNumber = 3
             selectedBagNumberGlobal = 50
         }
         Six.setOnClickListener{
             unSelectBackgroundBag()
             changeBackground(Six)
             selectedBagNumber = 5
             selectedBagNumberGlobal = 100
         }
         Teen.setOnClickListener{
             unSelectBackgroundBag()
             changeBackground(Teen)
             selectedBagNumber = 10
             selectedBagNumberGlobal = 200
         }
         Tweenty.setOnClickListener{
             unSelectBackgroundBag()
             changeBackground(Tweenty)
         }
     }
 }

    /**
     * Changes only the highlight, so callers clear the tile group first. context!! throws if the
     * fragment is detached, so this is meant to run while the view is shown.
     */
    private fun changeBackground(view:TextView){
        view.setBackgroundResource(R.drawable.back_of_selected_lucky)
        view.setTextColor(ContextCompat.getColor(context!!,R.color.red))

    }
    /**
     * Gives the four coin tiles no background and white text, the unselected look that
     * changeBackground reverses.
     */
    private fun unSelectBackgroundCoins(){
        binding?.apply {
            oneHundred.background = null
            oneHundred.setTextColor(ContextCompat.getColor(context!!,R.color.white))
            oneThousand.background = null
            oneThousand.setTextColor(ContextCompat.getColor(context!!,R.color.white))
            TwoThousand.background = null
            TwoThousand.setTextColor(ContextCompat.getColor(context!!,R.color.white))
            ThreeThousand.background = null
            ThreeThousand.setTextColor(ContextCompat.getColor(context!!,R.color.white))
        }
    }
    /**
     * Applies the same reset to the four bag tiles, including Tweenty, which the scope buttons
     * never relabel.
     */
    private fun unSelectBackgroundBag(){
        binding?.apply {
            Three.background = null
            Three.setTextColor(ContextCompat.getColor(context!!,R.color.white))
            Six.background = null
            Six.setTextColor(ContextCompat.getColor(context!!,R.color.white))
            Teen.background = null
            Teen.setTextColor(ContextCompat.getColor(context!!,R.color.white))
            Tweenty.background = null
            Tweenty.setTextColor(ContextCompat.getColor(context!!,R.color.white))
        }
    }
}
