package com.calvemex.lite.helper

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Glide loads for adapters that take the image view as an argument.
 */
object ImageHelper {

    /**
     * Loads the image straight away, with no low-resolution thumbnail first.
     */
    fun loadImageNOThumn(imageView: ImageView, url: String?) {
        runCatching {
            Glide.with(imageView)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView)
        }
    }

    /**
     * Loads a tenth-size thumbnail first, then the image sized for this device.
     */
    fun loadImage_(imageView: ImageView, url: String?) {
        runCatching {
            val thumb = Glide.with(imageView).asDrawable().sizeMultiplier(0.1f)
            Glide.with(imageView)
                .load(url)
                .fitCenter()
                .override(imageView.context.calculateImageSize())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .thumbnail(thumb)
                .into(imageView)
        }
    }
}
