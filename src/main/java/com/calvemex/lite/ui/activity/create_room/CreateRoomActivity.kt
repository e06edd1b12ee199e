/*
 * Screen where the user names a new room and submits it through the injected CreateRoomViewModel.
 * When a valid response carries a room uid, the uid is saved, the socket helper joins that room,
 * and the activity finishes. The view binding lives from onCreate to onDestroy. Of the banner
 * hooks required by BaseActivity, only the lucky-game banner is given a view.
 */
package com.calvemex.lite.ui.activity.create_room

import android.os.Bundle
import com.mig35.carousellayoutmanager.CarouselLayoutManager
import com.mig35.carousellayoutmanager.CarouselZoomPostLayoutListener
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.ActivityCreateRoomBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.NewRoomResponse
import com.calvemex.lite.ui.activity.room.lucky.LuckyGameBanner
import org.koin.android.ext.android.inject

class CreateRoomActivity : BaseActivity() {

    /**
     * Renames the property getter on the JVM so it does not clash with the private getViewModel()
     * function, which has the same JVM signature.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: CreateRoomViewModel by inject()
    private fun getViewModel() = viewModel

    /**
     * Nullable so it can be released in onDestroy; every access uses ?. so callbacks after
     * destruction do nothing.
     */
    private var binding: ActivityCreateRoomBinding? = null


    override fun setLuckyGameBanner() {
        // Passes null when the binding is not inflated yet.
        setLuckyGameBanner(binding?.bannerLuckyGame?.let { LuckyGameBanner(it) })

    }

    override fun setTweetBanner() {

    }

    override fun setGiftBannerHelper() {

    }

    override fun setGameBanner() {


    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCreateRoomBinding.inflate(layoutInflater)
        setContentView(binding?.root)


        binding?.run {
            ivGo.setOnClickListener {
                createRoom()
            }
            relTopics.setOnClickListener {
                showTopicsSpinner()
            }
            val vo = CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true)
            vo.setPostLayoutListener(CarouselZoomPostLayoutListener())

        }

    }

    /**
     * The token is read from shared storage on each call, so it always reflects the latest saved
     * value.
     */
    private fun getToken(): String {
        return SharedHelper.getString(this, SharedHelper.TOKEN)
    }

    private fun createRoom() {
        getViewModel().createRoom(
            token = getToken(),
            name = binding?.edtRoomName?.text.toString(),
            desc = "",
            subjectId = getSubject(),
            type = getType()
        ).observe(this) {
            // Loading shows the spinner, and any other status dismisses it.
            if (it.status == ApiStatus.LOADING) {
                showLoading(this)
            } else {
                cancelLoading(this)
            }
            if (isResponseValid(it)) {
                val data = it.data as NewRoomResponse?
                val uid = data?.data?.uid
                // If the response has no uid, nothing is saved and the screen stays open.
                uid?.let { id ->
                    SharedHelper.saveString(this, SharedHelper.ROOM_ID, id)
                    SocketEventsHelper.joinRoom(this, id)
                    finish()
                }
            }
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun showTopicsSpinner() {
    }

    private fun getSubject(): Int {
        // Fixed subject id sent with every create request.
        return 1
    }

    private fun getType(): String {
        // Fixed type value sent with every create request.
        return "pa"
    }

}
