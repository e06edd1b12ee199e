package com.calvemex.lite.utils.image_cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.calvemex.lite.R

/**
 * Shows a bitmap with a centred crop window and gives the part of the bitmap inside it. With
 * cropFixAspectRatio the window keeps cropAspectRatioX:cropAspectRatioY and is as large as the
 * image allows; otherwise it covers the whole image.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null
    private var fixAspectRatio = false
    private var aspectRatioX = 1
    private var aspectRatioY = 1
    private val borderPaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3f
    }

    init {
        scaleType = ScaleType.FIT_CENTER
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CropImageView, defStyleAttr, 0)
        try {
            fixAspectRatio = typedArray.getBoolean(R.styleable.CropImageView_cropFixAspectRatio, false)
            aspectRatioX = typedArray.getInteger(R.styleable.CropImageView_cropAspectRatioX, 1).coerceAtLeast(1)
            aspectRatioY = typedArray.getInteger(R.styleable.CropImageView_cropAspectRatioY, 1).coerceAtLeast(1)
        } finally {
            typedArray.recycle()
        }
    }

    override fun setImageBitmap(bm: Bitmap?) {
        bitmap = bm
        super.setImageBitmap(bm)
    }

    /**
     * The part of the bitmap inside the crop window, or null when no bitmap is set.
     */
    val croppedImage: Bitmap?
        get() {
            val source = bitmap ?: return null
            val window = cropWindow(source.width, source.height)
            return Bitmap.createBitmap(source, window.left, window.top, window.width(), window.height())
        }

    /** The crop window in bitmap pixels. */
    private fun cropWindow(width: Int, height: Int): Rect {
        if (!fixAspectRatio) return Rect(0, 0, width, height)
        var cropWidth = width
        var cropHeight = width * aspectRatioY / aspectRatioX
        if (cropHeight > height) {
            cropHeight = height
            cropWidth = height * aspectRatioX / aspectRatioY
        }
        cropWidth = cropWidth.coerceAtLeast(1)
        cropHeight = cropHeight.coerceAtLeast(1)
        val left = (width - cropWidth) / 2
        val top = (height - cropHeight) / 2
        return Rect(left, top, left + cropWidth, top + cropHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        val window = cropWindow(source.width, source.height)
        // The window is drawn where the bitmap is shown on screen.
        val shown = RectF(window)
        imageMatrix.mapRect(shown)
        shown.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        canvas.drawRect(shown, borderPaint)
    }
}
