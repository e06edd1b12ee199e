/*
 * Wraps an RTM client bound to one channel id. Call setRtmListener, then init. init creates the
 * client from the stored app id and logs in with the stored UID, and only a successful login
 * creates and joins the channel. Plain text messages from peers and from the channel are forwarded
 * to the listener, while the other callbacks are only logged. sendMessage publishes text to the
 * channel, and leaveChannel and logout release the channel and the client.
 */
package com.calvemex.lite.services

import android.content.Context
import android.util.Log
import com.calvemex.lite.helper.SharedHelper
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage

class RtmClientHelper(private val context: Context, private val channelId: String) {

    /**
     * Both handles stay null until init and a successful login; every use goes through a safe
     * call, so calls made earlier do nothing.
     */
    private var rtmClient: RtmClient? = null
    private var rtmChannel: RtmChannel? = null
    private val TAG = "RtmClientHelper"

    /**
     * Only plain peer and channel messages reach this interface; image, file and media events are
     * never forwarded.
     */
    interface RtmListener {
        fun onMessageReceived(message: RtmMessage, peerId: String)
        fun onChannelMessageReceived(message: RtmMessage, member: RtmChannelMember)
    }

    /**
     * Read at each callback, so a listener set after init still gets later messages; while null,
     * messages are dropped.
     */
    private var rtmListener: RtmListener? = null

    fun setRtmListener(listener: RtmListener) {
        this.rtmListener = listener
    }

    /**
     * Login completes asynchronously, so init returns before the channel exists.
     */
    fun init() {
        // Initialize RTM Client
        rtmClient = RtmClient.createInstance(context, SharedHelper.getString(context, SharedHelper.APP_ID), object : RtmClientListener {
            override fun onConnectionStateChanged(state: Int, reason: Int) {
                Log.d(TAG, "onConnectionStateChanged: $state, $reason")
            }

            override fun onMessageReceived(message: RtmMessage, peerId: String) {
                rtmListener?.onMessageReceived(message, peerId)
            }

            override fun onImageMessageReceivedFromPeer(p0: RtmImageMessage?, p1: String?) {
                Log.e(TAG, "onImageMessageReceivedFromPeer: ")
            }

            override fun onFileMessageReceivedFromPeer(p0: RtmFileMessage?, p1: String?) {
                Log.e(TAG, "onFileMessageReceivedFromPeer: ")
            }

            override fun onMediaUploadingProgress(p0: RtmMediaOperationProgress?, p1: Long) {
                Log.e(TAG, "onMediaUploadingProgress: ")
            }

            override fun onMediaDownloadingProgress(p0: RtmMediaOperationProgress?, p1: Long) {
                Log.e(TAG, "onMediaDownloadingProgress: ")
            }

            override fun onTokenExpired() {
                Log.e(TAG, "onTokenExpired: ")
            }

            override fun onPeersOnlineStatusChanged(p0: MutableMap<String, Int>?) {
                Log.e(TAG, "onPeersOnlineStatusChanged: ")
            }
        })

        // Login to RTM
        rtmClient?.login(null, SharedHelper.getString(context, SharedHelper.UID), object : ResultCallback<Void> {
            // Login used a null token and the stored UID; the channel is created only here, so a
            // failed login leaves rtmChannel null.
            override fun onSuccess(responseInfo: Void?) {
                Log.d(TAG, "RTM login success")
                createOrJoinRtmChannel()
            }

            override fun onFailure(errorInfo: ErrorInfo) {
                Log.e(TAG, "RTM login failure: ${errorInfo.errorDescription}")
            }
        })
    }

    /**
     * Replaces any previous rtmChannel reference without releasing it; only onMessageReceived
     * forwards anything.
     */
    private fun createOrJoinRtmChannel() {
        // Create or join an RTM channel
        rtmChannel = rtmClient?.createChannel(channelId, object : RtmChannelListener {
            override fun onMemberJoined(member: RtmChannelMember) {
                Log.d(TAG, "Member joined: ${member.userId}")
            }

            override fun onMemberCountUpdated(count: Int) {
                Log.e(TAG, "onMemberCountUpdated: ")
            }

            override fun onAttributesUpdated(attributes: List<RtmChannelAttribute>?) {
                Log.e(TAG, "onAttributesUpdated: ")
            }

            override fun onMessageReceived(message: RtmMessage, member: RtmChannelMember) {
                rtmListener?.onChannelMessageReceived(message, member)
            }

            override fun onImageMessageReceived(image: RtmImageMessage?, member: RtmChannelMember?) {
                Log.e(TAG, "onImageMessageReceived: ")
            }

            override fun onFileMessageReceived(file: RtmFileMessage?, member: RtmChannelMember?) {
                Log.e(TAG, "onFileMessageReceived: ")
            }

            override fun onMemberLeft(member: RtmChannelMember?) {}
        })

        // The join result is only logged; no state records whether joining succeeded.
        rtmChannel?.join(object : ResultCallback<Void> {
            override fun onSuccess(responseInfo: Void?) {
                Log.d(TAG, "Joined RTM channel: $channelId")
            }

            override fun onFailure(errorInfo: ErrorInfo) {
                Log.e(TAG, "Failed to join RTM channel: ${errorInfo.errorDescription}")
            }
        })
    }

    /**
     * Does nothing while either handle is null; the send result is only logged, with no retry
     * after a failure.
     */
    fun sendMessage(message: String) {
        // Send a message to the channel
        val rtmMessage = rtmClient?.createMessage()
        rtmMessage?.text = message

        rtmChannel?.sendMessage(rtmMessage, object : ResultCallback<Void> {
            override fun onSuccess(responseInfo: Void?) {
                Log.d(TAG, "Message sent successfully")
            }

            override fun onFailure(errorInfo: ErrorInfo) {
                Log.e(TAG, "Failed to send message: ${errorInfo.errorDescription}")
            }
        })
    }

    /**
     * Afterwards sendMessage does nothing until a channel is created again, which only init's
     * login callback does.
     */
    fun leaveChannel() {
        // A null callback means the leave result is never reported. The channel is then released.
        rtmChannel?.leave(null)
        rtmChannel?.release()
        rtmChannel = null
    }

    /**
     * Leaves rtmChannel untouched; leaveChannel releases it separately.
     */
    fun logout() {
        // The logout result is not reported. The client is then released.
        rtmClient?.logout(null)
        rtmClient?.release()
        rtmClient = null
    }
}
