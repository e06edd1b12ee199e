/*
 * Shows a bottom sheet that reuses the room-type layout with four selectable cards, each with a
 * fixed label and icon. Tapping a card highlights only that card and asks the view model to change
 * the room type to that card's code. When that request's LiveData emits a non-null value, the
 * sheet sends a room-update socket event, dismisses itself and calls onDestroy on its game view
 * model. When the view is created it also requests the background themes and keeps the latest
 * list, and the adapter callback stores a chosen theme id.
 */
package com.calvemex.lite.ui.activity.roomtype

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.ActivityRoomTypeBinding
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.network.data.CollectionItem
import com.calvemex.lite.ui.activity.room.sud_game.QuickStartGameViewModel
import com.calvemex.lite.ui.adapter.BackgroundCollectionAdapter

class RoomTypeBottomSheet : BaseBottomSheet<ActivityRoomTypeBinding>(ActivityRoomTypeBinding::inflate) , BackgroundCollectionAdapter.OnThemeSelected {
    private val viewModel by viewModels<RoomTypeViewModel>()
    /**
     * Replaced wholesale by each non-null themes emission; a null emission keeps the previous
     * list.
     */
    private var collectionList = arrayListOf<CollectionItem>()
    /**
     * Stays null until the adapter reports a selected theme.
     */
    private var chairThemeId: Int?=null
    /**
     * Constructed directly rather than through a delegate, so its onDestroy runs only when the
     * type-update observer below calls it.
     */
    private val gameViewModel = QuickStartGameViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.romance?.typeName?.set("Romantic Room")
        binding?.chat?.typeName?.set("Chat Room")
        binding?.party?.typeName?.set("Party Room")
        binding?.nameRoom?.typeName?.set("Karaoke Room")

        // Each icon's number matches its type code, for example ic_type_5 for the chat card and
        // "type1_5".
        binding?.romance?.RoomType?.setImageResource(R.drawable.ic_type_2)
        binding?.chat?.RoomType?.setImageResource(R.drawable.ic_type_5)
        binding?.party?.RoomType?.setImageResource(R.drawable.ic_type_10)
        binding?.nameRoom?.RoomType?.setImageResource(R.drawable.ic_type_12)
               // Clearing all four backgrounds before highlighting the tapped card keeps exactly
               // one card marked as selected.
               binding?.romance?.root?.setOnClickListener {
                   removeSelection()
                   binding?.romance?.root?.setBackgroundResource(R.drawable.back_item_room_type_selected)
                   setButtonListener("type1_2")
               }
        binding?.chat?.root?.setOnClickListener {
            removeSelection()
            binding?.chat?.root?.setBackgroundResource(R.drawable.back_item_room_type_selected)
            setButtonListener("type1_5")
        }
        binding?.party?.root?.setOnClickListener {
            removeSelection()
            binding?.party?.root?.setBackgroundResource(R.drawable.back_item_room_type_selected)
            setButtonListener("type1_10")
        }
        binding?.nameRoom?.root?.setOnClickListener {
            removeSelection()
            binding?.nameRoom?.root?.setBackgroundResource(R.drawable.back_item_room_type_selected)
            setButtonListener("type1_12")
        }

        // The observer is attached after the request starts; LiveData still hands an observer its
        // latest value once it becomes active.
        viewModel.getAllBkThemes(token = getUserToken())
        viewModel.roombackfroundLiveData.observe(this) {
            if (it == null) return@observe
            collectionList = it.data
        }
        binding?.back?.setOnClickListener {
        dismiss()
        }

    }

    private fun removeSelection() {
        binding?.romance?.root?.setBackgroundResource(R.drawable.back_item_room_type)
        binding?.party?.root?.setBackgroundResource(R.drawable.back_item_room_type)
        binding?.chat?.root?.setBackgroundResource(R.drawable.back_item_room_type)
        binding?.nameRoom?.root?.setBackgroundResource(R.drawable.back_item_room_type)
    }

    /**
     * Each tap starts a new request and attaches a fresh observer; if updateRoomType returns null,
     * nothing is observed and the sheet stays open. On a non-null result, the socket event is sent
     * before dismiss is called.
     */
    private fun setButtonListener(type: String) {
        viewModel.updateRoomType(type,getUserToken())?.observe(this){
            if (it==null) return@observe
            SocketEventsHelper.sendRoomUpdate(requireContext())
            dismiss()
            gameViewModel.onDestroy()
        }
    }

    /**
     * A later selection overwrites the earlier id.
     */
    override fun onThemeSelected(id: Int) {
        chairThemeId = id
    }
    companion object {
        fun newInstance(): RoomTypeBottomSheet {
            return RoomTypeBottomSheet()
        }
    }
}
