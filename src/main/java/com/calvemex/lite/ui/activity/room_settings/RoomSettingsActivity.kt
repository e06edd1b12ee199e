/*
 * Lets the user edit the current room's name, image, welcome message, topic, background, type,
 * admins, blacklist and locked state. Room data is read from RoomService.currentRoomLiveData, and
 * each edit goes through the injected RoomSettingsViewModel, whose LiveData or Flow results are
 * observed here. A valid image, name or password update sends a socket room-update event and
 * finishes the activity. A welcome-message update instead patches the cached room and only closes
 * its dialog. All listeners are wired inside a post on the root view once onCreate has inflated
 * the binding, and the binding is cleared in onDestroy.
 */
package com.calvemex.lite.ui.activity.room_settings

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.ActivityRoomSettingsBinding
import com.calvemex.lite.databinding.DialogRoomNamePickerBinding
import com.calvemex.lite.databinding.DialogWelcomeMessageBinding
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadImageFromUrl
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.helper.ImagePicker
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.activity.room.GiftBannerHelper
import com.calvemex.lite.ui.activity.roomtype.RoomTypeBottomSheet
import com.calvemex.lite.ui.activity.web_view.ActivityWebView
import com.calvemex.lite.ui.dialog.DialogRoomPassword
import com.calvemex.lite.ui.dialog.ImageCroppperDialog
import com.calvemex.lite.ui.dialog.ImagePickerDialog
import com.calvemex.lite.ui.dialog.RoomTopicsDialog
import com.calvemex.lite.ui.fragment.room_bk.FragmentRoomBackgrounds
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject

/**
 * Implements OnRoomPasswordConfirm so that DialogRoomPassword can hand the chosen password back
 * through onRoomPasswordConfirm.
 */
class RoomSettingsActivity : BaseActivity(), DialogRoomPassword.OnRoomPasswordConfirm {

    private val viewModel: RoomSettingsViewModel by inject()
    private var binding: ActivityRoomSettingsBinding? = null
    /**
     * Holds the last cropped image, which is assigned just before it is uploaded.
     */
    var bitmap: Bitmap? = null

    /**
     * The game, lucky game and tweet banners are not shown on this screen, so these hooks do
     * nothing.
     */
    override fun setGameBanner() {
    }

    override fun setLuckyGameBanner() {
    }

    override fun setTweetBanner() {
    }

    override fun setGiftBannerHelper() {
        // The !! throws if this runs while binding is null, which is before the inflate in
        // onCreate or after onDestroy.
        setGiftBannerHelper(binding?.bannerGift?.let { GiftBannerHelper(it, lifecycleScope) }!!)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomSettingsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // One picker serves both the image view and the image text. Its bitmapLiveData feeds the
        // cropper below.
        val mImagePicker = ImagePicker(this)
        // Deferred through the root view's message queue, so this block runs after onCreate has
        // returned.
        binding?.root?.post {
            mImagePicker.bitmapLiveData.observe(this) {
                // Every bitmap the picker emits opens the cropper. The cropped result is shown at
                // once and then uploaded.
                showDialog(ImageCroppperDialog.getInstance(it, object : ImageCroppperDialog.OnImagePicked {
                    override fun onImagePicked(bitmap: Bitmap) {
                        this@RoomSettingsActivity.bitmap = bitmap
                        binding?.ivRoomImage?.setImageBitmap(bitmap)
                        // The loading indicator stays up only while the status is LOADING. A valid
                        // response notifies other clients through the socket and closes the
                        // screen.
                        viewModel.updateImage(userToken, bitmap).observe(this@RoomSettingsActivity) { response ->
                            if (response.status == ApiStatus.LOADING)
                                showLoading(this@RoomSettingsActivity)
                            else
                                cancelLoading(this@RoomSettingsActivity)

                            response.takeIf { isResponseValid(response) }?.let {
                                SocketEventsHelper.sendRoomUpdate(this@RoomSettingsActivity)
                                finish()
                            }

                        }

                    }
                }))

            }


            binding?.tvRoomType?.setOnClickListener {
                showBottomSheet(RoomTypeBottomSheet.newInstance())
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            binding?.back?.setOnClickListener { onBackPressed() }

            // Keeps the name, both image views and the overview in step with every change to the
            // current room.
            RoomService.currentRoomLiveData.observe(this) {
                binding?.tvRoomName?.set(it?.name)
                binding?.ivRoomImage?.loadImage(it?.promotionalImagePath, 500)
                it?.promotionalImagePath?.let { img ->
                    binding?.tvRoomImg?.loadImageFromUrl(img)
                }
                binding?.tvRoomDics?.set(it?.shortOverview)
            }

            binding?.tvRoomImg?.setOnClickListener {
                showDialog(ImagePickerDialog.getInstance(mImagePicker))

            }


            // The earnings entry is shown only when the room's superAdmin equals userID. The value
            // is read once here, so later room changes do not update it.
            binding?.roomEarnings?.visibility = if (RoomService.currentRoomLiveData.value?.superAdmin == userID)
                View.VISIBLE else View.GONE

            binding?.roomEarnings?.setOnClickListener {
                ActivityWebView.newInstance(this@RoomSettingsActivity, "", "https://web.roomchat.example/room-earnings/", ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK)
            }


            binding?.tvAdmins?.setOnClickListener {
                startActivity(RoomAdminsActivity::class.java)
            }

            binding?.tvRoomName?.setOnClickListener { openRoomNameDialogPicker(it.context, binding?.tvRoomName?.text.toString()) }

            binding?.ivRoomImage?.setOnClickListener {
                showDialog(ImagePickerDialog.getInstance(mImagePicker))
            }

            binding?.tvBlackList?.setOnClickListener {
                startActivity(RoomBlacklistActivity::class.java)
            }

            binding?.tvTopic?.setOnClickListener { openTopicDialog() }

            binding?.tvWelcomeMessage?.setOnClickListener { showWelcomeMessage() }

            binding?.tvRoomBk?.setOnClickListener { showBottomSheet(FragmentRoomBackgrounds.newInstance()) }

            // A null room or a null isLocked does not count as open, so the label then reads
            // open_room.
            val isRoomOpen = RoomService.currentRoomLiveData.value?.isLocked == false
            if (isRoomOpen)
                binding?.swCloseRoom?.set(resources.getString(R.string.close_room))
            else
                binding?.swCloseRoom?.set(resources.getString(R.string.open_room))



            // An open room is closed by setting a password; a closed room is opened by clearing it
            binding?.swCloseRoom?.setOnClickListener {
                // The choice uses the room's state at click time, not the label set above. Locking
                // goes through the password dialog and then sends flag 1. Unlocking sends flag 0
                // with an empty password.
                if (RoomService.currentRoomLiveData.value?.isLocked == false)
                    showPasswordDialog()
                else
                    observe(viewModel.updateRoomPassword(userToken, 0, ""))
            }
        }
    }

    /**
     * The dialog is not cancelable, so only Cancel or a successful update closes it.
     */
    private fun showWelcomeMessage() {
        val dialog = Dialog(this)
        val customBinding = DialogWelcomeMessageBinding.inflate(layoutInflater)
        dialog.setContentView(customBinding.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.show()
        val currentMessage = RoomService.currentRoomLiveData.value?.welcomeMessage ?: ""
        customBinding.edtWelcomeMessage.setText(currentMessage)
        customBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        customBinding.btnUpdate.setOnClickListener {
            // Empty text is rejected and the dialog stays open. The error is reset on the next
            // non-empty attempt.
            if (customBinding.edtWelcomeMessage.text.isNullOrEmpty()) {
                customBinding.inputLayoutMessage.error = ""
                return@setOnClickListener
            }
            customBinding.inputLayoutMessage.error = null
            // Collection is suspended while the activity is not resumed. Any non-null emission
            // counts as success.
            lifecycleScope.launchWhenResumed {
                viewModel.updateRoomWelcomeMessage(
                    userToken,
                    customBinding.edtWelcomeMessage.text.toString()
                ).collectLatest {
                    if (it != null) {
                        // This mutates the cached room object in place without setValue, so
                        // observers are not notified. The next call to showWelcomeMessage does
                        // read the new text.
                        RoomService.currentRoomLiveData.value?.welcomeMessage = customBinding.edtWelcomeMessage.text.toString()
                        dialog.dismiss()
                    }
                }
            }
        }


    }

    private fun openTopicDialog() {
        showDialog(RoomTopicsDialog.newInstance())
    }

    private fun showPasswordDialog() {
        showDialog(DialogRoomPassword.newInstance(this))
    }

    /**
     * Nulling the binding drops the view references, and the ?. calls elsewhere then do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Sends flag 1 with the password the user chose, which locks the room.
     */
    override fun onRoomPasswordConfirm(password: String) {
        observe(viewModel.updateRoomPassword(userToken, 1, password))
    }

    /**
     * This observer is used for both password updates. It mirrors the image-upload handling: it
     * toggles loading by status, and on a valid response it broadcasts the update and finishes.
     */
    private fun observe(liveData: MutableLiveData<ApiResult<MessageResponse>>) {
        liveData.observe(this) { response ->

            if (response.status == ApiStatus.LOADING)
                showLoading(this@RoomSettingsActivity)
            else cancelLoading(this@RoomSettingsActivity)

            if (isResponseValid(response)) {
                // Logs the response data at error level, under this class's tag.
                Log.e("RoomSettingsActivity", "observe: " + response.data)
                SocketEventsHelper.sendRoomUpdate(applicationContext)
                finish()
            }
        }
    }

    /**
     * The local binding shadows the activity's field within this method and its listeners.
     */
    private fun openRoomNameDialogPicker(context: Context, name: String) {
        val dialog = Dialog(context)
        val binding = DialogRoomNamePickerBinding.inflate(layoutInflater)
        dialog.window?.apply {
            setDimAmount(0.1f)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog.setContentView(binding.root)

        binding.edtRoomName.setText(name)

        binding.btnUpdate.setOnClickListener {

            if (binding.edtRoomName.text.isNullOrEmpty()) {
                binding.edtRoomName.error = getString(R.string.name_is_required)
                return@setOnClickListener
            }
            // Loading is shown by hand before the request. It is cancelled on the first emission
            // of any status, unlike in observe, which follows the status.
            showLoading(this@RoomSettingsActivity)
            viewModel.updateRoomName(userToken, binding.edtRoomName.text.toString()).observe(this@RoomSettingsActivity) {
                cancelLoading(this@RoomSettingsActivity)
                if (isResponseValid(it)) {
                    // Success notifies others, closes the dialog and then closes the whole screen.
                    SocketEventsHelper.sendRoomUpdate(context)
                    dialog.dismiss()
                    finish()
                }
            }

        }


        // Any exception from show() is discarded, so a failure just leaves no dialog on screen.
        runCatching { dialog.show() }

    }

}
