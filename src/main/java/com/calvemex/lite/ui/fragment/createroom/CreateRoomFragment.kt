/*
 * A screen for creating a room, or renaming one whose id arrives in the arguments. On creation it
 * requests topics and fills the recycler with a topic adapter. Picking a topic binds the create
 * button to setRoom with that topic's id. A picked image goes through a cropper dialog, is shown
 * in the header and is uploaded through the settings view model. setRoom either updates the
 * existing room, or creates one, stores its uid and navigates to the room activity.
 */
package com.calvemex.lite.ui.fragment.createroom

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.CreateRoomFragmentBinding
import com.calvemex.lite.databinding.TopicesDialogBinding
import com.calvemex.lite.helper.ImagePicker
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.isEditTextValid
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.ui.activity.create_room.CreateRoomViewModel
import com.calvemex.lite.ui.activity.room_settings.RoomSettingsViewModel
import com.calvemex.lite.ui.adapter.TopicesDialogAdapter
import com.calvemex.lite.ui.dialog.ImageCroppperDialog
import com.calvemex.lite.ui.dialog.ImagePickerDialog
import org.koin.android.ext.android.inject

/**
 * Implementing TopicNameListener lets the topic adapter report each selection back through
 * topicName.
 */
class CreateRoomFragment : BaseFragment<CreateRoomFragmentBinding>(CreateRoomFragmentBinding::inflate),
    TopicesDialogAdapter.TopicNameListener {

    private val viewModel: CreateRoomViewModel by inject()
    val viewModelSetting: RoomSettingsViewModel by inject()
    val imagePicker = ImagePicker(this)
    var bitmap: Bitmap? = null
    lateinit var adapter: TopicesDialogAdapter
    /**
     * Holds the dialog built by chooseTopicDialog; the safe calls mean dismissing does nothing if
     * it was never shown.
     */
    var dialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is fired before the observer below is attached; the observer still receives
        // the latest value once it attaches.
        viewModel.getTopics(getUserToken())
        imagePickerObserv()
        getBinding()?.apply {
            back.setOnClickListener {
                findNavController().navigateUp()
            }
            // A "name" argument prefills the group name when an existing room is being edited.
            if (arguments != null) {
                edtGroupName.set(arguments?.getString("name"))

            }
            roomData.setOnClickListener {
                 showDialog(ImagePickerDialog.getInstance(imagePicker))

            }
            ivClose.setOnClickListener {
                findNavController().navigate(R.id.specialTabFragment)
            }
            // Each topics emission builds a new adapter, so the selection callback stays bound to
            // this fragment.
            viewModel.roomTopicsLiveData.observe(viewLifecycleOwner, {
                adapter = TopicesDialogAdapter(it.data?.data, this@CreateRoomFragment)
                recycler.adapter = adapter
            })
            // Every emission, whatever its content, closes the dialog and leaves the screen.
            viewModel.updateRoomLivedata.observe(viewLifecycleOwner, {
                    Log.d("CreateRoom", "updateRoomLivedata : $it ")
                  dialog?.dismiss()
                findNavController().navigateUp()
            })
        }

    }

    fun imagePickerObserv(){
        imagePicker.bitmapLiveData.observe(viewLifecycleOwner, {

            // Each picked bitmap opens the cropper, and only the cropped result is displayed and
            // uploaded.
            showDialog(ImageCroppperDialog.getInstance(it,object : ImageCroppperDialog.OnImagePicked{
                override fun onImagePicked(bitmapm: Bitmap) {
                    bitmap = bitmapm
                    getBinding()?.ivRoomImage?.setImageBitmap(bitmapm)

                    // The loading indicator shows while the status is LOADING and is hidden on any
                    // other status.
                    viewModelSetting.updateImage(getUserToken(),bitmapm).observe(this@CreateRoomFragment,{
                        if (it.status == ApiStatus.LOADING)
                            showLoading(this@CreateRoomFragment)
                        else
                            cancelLoading(this@CreateRoomFragment)
                    })
                }

            }))
        })
    }


    /**
     * Builds a title-less dialog with a transparent background; if the context is null, dialog
     * stays null and the later calls do nothing.
     */
    private fun chooseTopicDialog() {
        dialog = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val dialogBinding = TopicesDialogBinding.inflate(
            LayoutInflater.from(activity), null, false
        )
        dialog?.setContentView(dialogBinding.root)
        dialog?.show()
    }

    /**
     * Each selection replaces the create button's listener, so the button does nothing until a
     * topic is chosen and then uses the latest id.
     */
    override fun topicName(name: String, id: Int?) {
        getBinding()?.buttonCreate?.setOnClickListener {
            setRoom(id)
        }

    }

    /**
     * Does nothing unless the name is valid. A non-empty "id" argument updates that room;
     * otherwise a room is created only when a topic id is present.
     */
    fun setRoom(id: Int?) {
        if (getBinding()?.edtGroupName?.let { isEditTextValid(it) } == true) {

            if(!arguments?.getString("id").isNullOrEmpty()){
                arguments?.getString("id")?.let { roomId ->
                    val token = SharedHelper.getString(getBinding()!!.root.context,SharedHelper.TOKEN)
                    viewModel.updateRoom(token,roomId,
                        getBinding()!!.edtGroupName.text.toString(), id)
                }
            }

            else if (id != null) {
                viewModel.createRoom(getUserToken(), getBinding()?.edtGroupName?.text.toString(), "", id, "")
                    .observe(viewLifecycleOwner, {
                        // Any throwable shows the same toast; the response is still checked
                        // afterwards.
                        it.throwable?.let {
                            Toast.makeText(activity?.applicationContext,"your level is not accepted",Toast.LENGTH_SHORT).show()


                        }
                        // On a valid response with data, the new room's uid is saved as ROOM_ID
                        // and passed as "id" to the room activity.
                        if (isResponseValid(it)) {
                            it.data?.data?.let { data ->
                                dialog?.dismiss()
                                val bundle = Bundle()
                                // also returns the uid unchanged after putting it in the bundle,
                                // so the same value is the one that gets saved.
                                val s = data.uid.also { bundle.putString("id", it) }
                                context?.let { it1 -> SharedHelper.saveString(it1, SharedHelper.ROOM_ID, s) }
                                findNavController().navigate(R.id.action_createRoomFragment_to_roomActivity, bundle)

                            }
                        }
                    })
            }
        }

    }
}
