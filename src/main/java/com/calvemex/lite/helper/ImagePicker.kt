package com.calvemex.lite.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

private const val TAG = "ImagePicker"

/**
 * Picks an image from storage or takes one with the camera and posts it as a Bitmap. The result
 * launchers are registered with the host when the picker is created, under the keys the host
 * hands out in order, so a host re-created while the camera or gallery is open gets the result;
 * an activity must create it before it starts, a fragment by its onViewCreated at the latest.
 */
class ImagePicker private constructor(
    caller: ActivityResultCaller,
    private val contextProvider: () -> Context?,
) {
    constructor(activity: ComponentActivity) : this(activity, { activity })
    constructor(fragment: Fragment) : this(fragment, { fragment.context })

    private val _bitmapLiveData = MutableLiveData<Bitmap>()

    /**
     * The picked or taken image; nothing is posted when the user cancels.
     */
    val bitmapLiveData: LiveData<Bitmap> get() = _bitmapLiveData

    private val storageLauncher =
        caller.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { decode(it) }?.let { _bitmapLiveData.value = it }
        }

    private val cameraLauncher =
        caller.registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            bitmap?.let { _bitmapLiveData.value = it }
        }

    fun pickFromStorage() {
        storageLauncher.launch("image/*")
    }

    fun takeFromCamera() {
        cameraLauncher.launch(null)
    }

    private fun decode(uri: Uri): Bitmap? = try {
        contextProvider()?.contentResolver?.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        e.logE(TAG, "decode picked image")
        null
    }
}
