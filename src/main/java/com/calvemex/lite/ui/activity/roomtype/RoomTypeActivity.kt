/*
 * Sets the activity's content to a lazily inflated room-type layout and fills the four type cards'
 * labels from string resources. The banner hooks required by the base class do no banner work
 * here.
 */
package com.calvemex.lite.ui.activity.roomtype

import android.os.Bundle
import android.util.Log
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.ActivityRoomTypeBinding
import com.calvemex.lite.helper.set

const val TAG = "RoomTypeActivity"
class RoomTypeActivity : BaseActivity() {

    /**
     * Inflated on first access, which happens in onCreate when setContentView reads binding.root.
     */
    private val binding by lazy { ActivityRoomTypeBinding.inflate(layoutInflater) }
    override fun setGiftBannerHelper() {
        Log.e("","")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.romance.typeName.set(resources.getString(R.string.Romance))
        binding.chat.typeName.set(resources.getString(R.string.chat))
        binding.party.typeName.set(resources.getString(R.string.party))
        binding.nameRoom.typeName.set(resources.getString(R.string.karaoke))
    }
    override fun setLuckyGameBanner() {
    }
    override fun setTweetBanner() {
    }
    override fun setGameBanner() {
    }
}
