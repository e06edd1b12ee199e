package com.calvemex.lite.ui.activity.splash

import android.content.Context
import android.media.MediaPlayer
import android.view.View
import android.widget.VideoView

class MyVideoView (context: Context) : VideoView(context) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            // Use reflection to get the MediaPlayer instance
            val mediaPlayerField = VideoView::class.java.getDeclaredField("mMediaPlayer")
            mediaPlayerField.isAccessible = true
            // Throws if the private field is missing or still null. The catch then falls back to
            // VideoView's own measuring.
            val mediaPlayer = mediaPlayerField[this] as MediaPlayer

            // Get the dimensions from the MediaPlayer (video dimensions)
            val videoWidth = mediaPlayer.videoWidth
            val videoHeight = mediaPlayer.videoHeight

            // Set the dimensions for the VideoView (this controls how big the video will be)
            val width = View.getDefaultSize(videoWidth, widthMeasureSpec)
            val height = View.getDefaultSize(videoHeight, heightMeasureSpec)
            setMeasuredDimension(width, height)
        } catch (e: Exception) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
