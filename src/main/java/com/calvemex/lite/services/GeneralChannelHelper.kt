/*
 * Joins the RTM channel named general and turns its channel messages into ROOM_RECEIVER broadcasts
 * that carry banner text. The listener is attached before rtmHelper.init is called. Peer-to-peer
 * messages are only logged.
 */
package com.calvemex.lite.services

import android.content.Context
import android.content.Intent
import android.util.Log
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmMessage

private const val TAG = "GeneralChannelHelper"
class GeneralChannelHelper(private val context: Context) {
    val rtmHelper = RtmClientHelper(context,"general")

    init {
        rtmHelper.setRtmListener(object :RtmClientHelper.RtmListener{
            override fun onMessageReceived(message: RtmMessage, peerId: String) {
                Log.e("devlog", "onMessageReceived: "+message )
                Log.e("devlog", "onMessageReceived: "+message.text )
            }

            override fun onChannelMessageReceived(message: RtmMessage, member: RtmChannelMember) {
                Log.d("devlog", "onChannelMessageReceived: ${message.text}")
                // Text containing game_ox becomes a game banner unless it also contains
                // RoomRocket, which is only logged; any other text becomes a tweet banner. For
                // example, "x game_ox" sends ACTION_GAME_OX_BANNER and "hello" sends
                // ACTION_TWEET_BANNER.
                if (message.text.contains("game_ox")){
                    if (message.text.contains("RoomRocket")){
                            Log.d(TAG, "onChannelMessageReceived:")
                    }else{
                        val gameOxIntent = Intent("ROOM_RECEIVER")
                        gameOxIntent.putExtra("ACTION_TYPE", "ACTION_GAME_OX_BANNER")
                        gameOxIntent.putExtra("GAME_OX_MSG", "${message.text}")
                        context.sendBroadcast(gameOxIntent)
                    }
                }else{
                    val tweetBannerIntent = Intent("ROOM_RECEIVER")
                    tweetBannerIntent.putExtra("ACTION_TYPE", "ACTION_TWEET_BANNER")
                    tweetBannerIntent.putExtra("TWEET_MSG", "${message.text}")
                    context.sendBroadcast(tweetBannerIntent)
                }
                Log.e("devlog", "onChannelMessageReceived: "+message.text )
            }

        })
        rtmHelper.init()
    }

    /**
     * Leaves the general channel through rtmHelper; the listener set in init stays attached.
     */
    fun leave(){
        rtmHelper.leaveChannel()
        Log.e(TAG, "leave: channel general" )
    }
}
