/*
 * An empty bottom sheet. It inflates the in-room games layout through BaseBottomSheet. The posted
 * setup block is empty, so it attaches no listeners or data yet, and newInstance just builds it.
 */
package com.calvemex.lite.ui.activity.room.games

import android.os.Bundle
import android.view.View
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.FragmentGamesInRoomBinding

class FragmentGames : BaseBottomSheet<FragmentGamesInRoomBinding>(FragmentGamesInRoomBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.apply {

        }
    }


    companion object {
        fun newInstance(): FragmentGames {
            return FragmentGames()
        }
    }
}
