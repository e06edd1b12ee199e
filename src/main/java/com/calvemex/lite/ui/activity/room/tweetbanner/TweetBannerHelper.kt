/*
 * Queues incoming tweets and shows them one at a time in the banner. add stores a copy of each
 * tweet and starts the loop only when the queue was empty. startAnimation shows the head of the
 * queue, wires a tap on the banner to join the tweet's room, and runs the banner transition. The
 * transition callback then drops the head and recurses. The list is the only state shared between
 * add and that callback, and the shown tweet stays at index 0 until its transition ends.
 */
package com.calvemex.lite.ui.activity.room.tweetbanner

import com.calvemex.lite.databinding.LayoutTweetBannerBinding
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.DataTweet
import com.calvemex.lite.services.RoomService

private const val TAG = "TweetBannerHelper"

class TweetBannerHelper(
    private val layoutTweetBinding: LayoutTweetBannerBinding,
) {
    private val list = ArrayList<DataTweet>()
    fun add(data: DataTweet) {
        list.add(DataTweet(data.body, data.created_at, data.id, data.room, data.user))
        // A size of 1 means no loop is running, so only this call starts one; later tweets wait in
        // the list until the running loop reaches them.
        if (list.size == 1) startAnimation()
    }

    private fun startAnimation() {
        if (list.isEmpty()) return
        val data = list[0] ?: run {
            list.removeAt(0)
            startAnimation()
            return
        }
        layoutTweetBinding.apply {
            linearLayout.setOnClickListener {
                // The join request is sent only when the tweet's room differs from the room
                // currently held by RoomService.
                if (RoomService.currentRoomLiveData?.value?.uid != data.room.uid) {
                    SocketEventsHelper.joinRoom(it.context, data.room.uid)
                }
            }
            this.tweetMsg.set(data.body)
            UserImage.loadImage(
                data.user.current_profile_image_url
            )
            // After each transition, progress is reset, the shown tweet leaves the queue and the
            // next queued tweet is shown; the loop stops when the queue is empty.
            banner.transitionToEnd {
                banner.progress = 0f
                list.removeAt(0)
                startAnimation()
            }
        }
    }
}
