package com.calvemex.lite.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

private const val TAG = "ImagePicker"

/**
 * Picks an image from storage or takes one with the camera and posts it as a Bitmap. The result
 * launchers are registered with the host activity's registry on first use, so the picker may be
 * created at any point of the host's life.
 */
class ImagePicker private constructor(
    private val registryProvider: () -> ActivityResultRegistry,
    private val contextProvider: () -> Context?,
) {
    constructor(activity: ComponentActivity) : this({ activity.activityResultRegistry }, { activity })
    constructor(fragment: Fragment) : this({ fragment.requireActivity().activityResultRegistry }, { fragment.context }) {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                launchers.forEach { it.unregister() }
                launchers.clear()
            }
        })
    }

    private val _bitmapLiveData = MutableLiveData<Bitmap>()

    /**
     * The picked or taken image; nothing is posted when the user cancels.
     */
    val bitmapLiveData: LiveData<Bitmap> get() = _bitmapLiveData

    private val key = "ImagePicker-" + System.identityHashCode(this)

    private val launchers = mutableListOf<ActivityResultLauncher<*>>()

    private val storageLauncher by lazy {
        registryProvider().register("$key-storage", ActivityResultContracts.GetContent()) { uri ->
            uri?.let { decode(it) }?.let { _bitmapLiveData.value = it }
        }.also { launchers += it }
    }

    private val cameraLauncher by lazy {
        registryProvider().register("$key-camera", ActivityResultContracts.TakePicturePreview()) { bitmap ->
            bitmap?.let { _bitmapLiveData.value = it }
        }.also { launchers += it }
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
