/*
 * Drives the room's PK challenge display. Constructing it subscribes to the room service's PK
 * LiveData for the activity's lifecycle, and each model swaps the chairs area to the PK chairs
 * fragment and feeds the model to it. It also serves as that fragment's PkSvgaActions callback.
 * Start, reset, win and no-win signals become SVGA animations on the activity's svgaPlayerNow
 * view, with slot values looked up in the shared users map keyed by user id as a string.
 */
package com.calvemex.lite.ui.activity.room

import android.util.Log
import com.calvemex.lite.R
import com.calvemex.lite.helper.playFromAsset
import com.calvemex.lite.network.data.PkResponseModel
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.fragment.chairs.FragmentBaseChairsChallengePK
import com.calvemex.lite.ui.fragment.chairs.PkSvgaActions

private const val TAG = "ChairsOPKHelper"

class ChairsOPKHelper(private val roomActivity: RoomActivity) : PkSvgaActions {


    init {
        // The observer is registered in init and tied to roomActivity's lifecycle, so this must be
        // constructed on the main thread while the activity exists.
        setupPkGame()
    }

    private fun setupPkGame() {
        RoomService.pkMutableLiveData.observe(roomActivity) {
            // A null emission stops here and leaves the chairs fragment untouched.
            it ?: return@observe resetChairs()
            setupChairs(it)

        }
    }

    /**
     * The PK fragment is created once and reused across emissions, but the replace transaction
     * runs on every update. A failure, such as committing after state is saved, is logged instead
     * of crashing.
     */
    private fun setupChairs(pkResponseModel: PkResponseModel) {
        if (roomActivity.chairsFragment !is FragmentBaseChairsChallengePK)
            roomActivity.chairsFragment = FragmentBaseChairsChallengePK.newInstance(this)

        if (roomActivity.chairsFragment is FragmentBaseChairsChallengePK)
            (roomActivity.chairsFragment as FragmentBaseChairsChallengePK).updateModel(
                pkResponseModel
            )

        try {
            roomActivity.chairsFragment?.let {
                roomActivity.supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_chairs, it, "chairs").commit()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to show PK chairs fragment", e)
        }
    }

    override fun start() {

        roomActivity.binding?.svgaPlayerNow?.let {
            it.playFromAsset("start_pk_anim.svga", playOnce = false)
        }

    }

    override fun reset() {
        roomActivity.binding?.svgaPlayerNow?.stopAnimation()
    }

    override fun setNoWin(
        topPlayer1: Int,
        topPlayer2: Int,
        topTrend1: Int,
        topTrend2: Int
    ) {
        // Keys name the image slots in the no-win animation. Users missing from the map leave null
        // values. A trend id of zero or less skips the lookup and puts an empty string in its
        // slot.
        val map = hashMapOf<String, String?>()

        map["img_21"] =
            RoomService.usersHashmap?.get(topPlayer1.toString())?.currentProfileImageUrl
        map["img_20"] =
            RoomService.usersHashmap?.get(topPlayer2.toString())?.currentProfileImageUrl

        if (topTrend1 > 0) {
            map["img_25"] =
                RoomService.usersHashmap?.get(topTrend1.toString())?.currentProfileImageUrl
        } else {
            map["img_25"] = ""
        }

        if (topTrend2 > 0) {
            map["img_27"] =
                RoomService.usersHashmap?.get(topTrend2.toString())?.currentProfileImageUrl
        } else {
            map["img_27"] = ""

        }

        roomActivity.binding?.svgaPlayerNow?.let {
            it.playFromAsset("pk_no_win.svga", playOnce = false, map as HashMap<String, String>)
        }
    }

    /**
     * The winner fills img_9 and img_10. Up to three fans then fill img_8/img_7, img_2/img_3 and
     * img_6/img_5 as image/name pairs. With two fans, for example, the third pair gets an empty
     * image and a "...." name, and an empty list gives every fan pair those placeholders.
     */
    override fun setWin(topPlayer1: Int, arrayList: ArrayList<Int>) {
        val map = hashMapOf<String, String?>()

        RoomService.usersHashmap?.get(topPlayer1.toString()).apply {
            map["img_9"] = this?.currentProfileImageUrl
            map["img_10"] = this?.name

        }

        arrayList.let { topFans ->

            if (!topFans.isNullOrEmpty()) {

                RoomService.usersHashmap?.get(topFans[0].toString()).apply {
                    map["img_8"] =
                        this?.currentProfileImageUrl
                    map["img_7"] = this?.name

                }

                if (topFans.size > 1) {
                    RoomService.usersHashmap?.get(topFans[1].toString()).apply {
                        map["img_2"] =
                            this?.currentProfileImageUrl
                        map["img_3"] = this?.name

                    }
                } else {
                    map["img_2"] = ""
                    map["img_3"] = "...."
                }

                if (topFans.size > 2) {
                    RoomService.usersHashmap?.get(topFans[2].toString()).apply {
                        map["img_6"] =
                            this?.currentProfileImageUrl
                        map["img_5"] = this?.name
                    }
                } else {
                    map["img_5"] = "...."
                    map["img_6"] = ""
                }
            } else {
                map["img_8"] = ""
                map["img_7"] = "...."
                map["img_3"] = "...."
                map["img_2"] = ""
                map["img_5"] = "...."
                map["img_6"] = ""
            }
        }
        roomActivity.binding?.svgaPlayerNow?.let {
            it.playFromAsset("pkWinnerRtl.svga", playOnce = false, map as HashMap<String, String>)
        }

    }

    private fun resetChairs() {
    }


}
