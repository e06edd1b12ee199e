/*
 * Builds its whole layout in code, with no layout file. newInstance stores both links in the
 * fragment's arguments, and onCreateView reads them back to pick one of two full-size views inside
 * a frame. An empty svga link chooses the image branch, so a caller that has only a picture passes
 * "" for svga. The click listener on that frame is what closes the dialog.
 */
package com.calvemex.lite.presentation.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.playSVGA
import com.opensource.svgaplayer.SVGAImageView

/**
 * Shows an item full screen: its SVGA animation when one is given, otherwise its image. A tap
 * closes it.
 */
class DialogSvgaPlayer : DialogFragment() {

    companion object {
        /**
         * image defaults to "", so a call with only an animation link stores an empty image link.
         */
        fun newInstance(svga: String, image: String = ""): DialogSvgaPlayer {
            return DialogSvgaPlayer().apply {
                arguments = bundleOf("svga" to svga, "image" to image)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Makes the window background transparent, so the dialog's default background colour
        // doesn't show around the animation or image.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val root = FrameLayout(inflater.context)
        // orEmpty turns missing arguments into "", which takes the image branch.
        val svga = arguments?.getString("svga").orEmpty()
        if (svga.isNotEmpty()) {
            val svgaView = SVGAImageView(inflater.context)
            root.addView(svgaView, FrameLayout.LayoutParams(MATCH, MATCH))
            svgaView.playSVGA(svga)
        } else {
            val imageView = ImageView(inflater.context)
            root.addView(imageView, FrameLayout.LayoutParams(MATCH, MATCH))
            // With no arguments at all, this passes null straight on to loadImage.
            imageView.loadImage(arguments?.getString("image"))
        }
        root.setOnClickListener { dismiss() }
        return root
    }

    /**
     * Property initializers run when the fragment is constructed, so MATCH is already set by the
     * time onCreateView uses it, even though it is declared below.
     */
    private val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
}
