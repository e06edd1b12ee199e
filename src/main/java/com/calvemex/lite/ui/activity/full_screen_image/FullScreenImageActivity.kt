/*
 * Shows the image whose link arrives in the "image" extra in the layout's scaleImage view, and
 * closes itself when that view reports a finished dismiss. Callers start it through newInstance,
 * which puts the link under the same key that onCreate reads back. The binding lives from onCreate
 * to onDestroy.
 */
package com.calvemex.lite.ui.activity.full_screen_image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.ActivityFullScreenImageBinding
import com.calvemex.lite.ui.activity.room.GiftBannerHelper
import androidx.lifecycle.lifecycleScope

class FullScreenImageActivity : BaseActivity() {

    override fun setGiftBannerHelper() {
        // Binding must already be inflated when this runs, or the !! throws.
        setGiftBannerHelper(binding?.bannerGift?.let {
            GiftBannerHelper(it,
                lifecycleScope)
        }!!)
    }

    override fun setLuckyGameBanner() {

    }

    override fun setGameBanner() {

    }

    override fun setTweetBanner() {

    }

    private var binding: ActivityFullScreenImageBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenImageBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Close the screen once the image has been dismissed
      binding?.scaleImage?.setOnDismissRateChange { rate, finished ->
            if (finished) {
                finish()
            }
        }
        // The root's width is used for both sides of the requested size; 1000 applies only when
        // binding or root is null.
        Glide.with(this).load(intent.getStringExtra("image")).override(binding?.root?.width ?: 1000, binding?.root?.width ?: 1000).into(binding!!.scaleImage)

    }



    companion object {
        fun newInstance(context: Context,link :String){
            val intent =Intent(context,FullScreenImageActivity::class.java)
            intent.putExtra("image",link)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view references once the activity is gone.
        binding = null
    }
}
