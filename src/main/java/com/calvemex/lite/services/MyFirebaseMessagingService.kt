/*
 * Receives Firebase Cloud Messaging pushes and turns them into local actions. A data payload whose
 * "name" is "#1000" posts a plain notification, leaves the current room through SocketEventsHelper
 * and broadcasts ACTION_BLOCKED. A payload with "messageUid" and "conversation" becomes a
 * ChatDataItem. That item is stored with its sender and conversation while RoomService reports no
 * socket connection, and is shown through sendMessage unless that sender's chat is open. Pushes
 * that carry only a notification part go to sendNotification, and both notification builders share
 * one channel id.
 */
package com.calvemex.lite.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.calvemex.lite.R
import com.calvemex.lite.db.AppDatabase
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.getUserID
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.data.ChatDataItem
import com.calvemex.lite.network.data.ConversationsTable
import com.calvemex.lite.network.data.UserTable
import com.calvemex.lite.ui.activity.chat.ChatActivity

private const val TAG = "MyFirebaseMessagingServ"

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Runs for each incoming push; the data payload is checked first, so a push carrying both data
     * and a notification part takes only the data path.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: ${remoteMessage.data}")
            if (remoteMessage.data.containsKey("name") && remoteMessage.data["name"].contentEquals("#1000")) {
                remoteMessage.data["message"]?.let {
                    // Posts the payload's "message" text titled with the app name; without a
                    // "message" entry no notification is shown, but the leave and broadcast steps
                    // below still run.
                    sendNotification(it, getString(R.string.app_name))
                }
                // The user was blocked: leave the current room
                RoomService.currentRoomLiveData?.value?.let {
                    // Leaving needs both a current room value and its uid; if either is null no
                    // leave request is sent.
                    it.uid?.let { roomData ->
                        SocketEventsHelper.leaveRoom(applicationContext, roomData)
                    }
                }
                // Receivers of ROOM_BROADCAST_RECEIVER get ACTION_TYPE = ACTION_BLOCKED whether or
                // not a room was left.
                sendBroadcast(Intent("ROOM_BROADCAST_RECEIVER").apply {
                    putExtra("ACTION_TYPE", "ACTION_BLOCKED")
                })

            } else if (remoteMessage.data.containsKey("name") && remoteMessage.data["name"].contentEquals("#2000")) {
            } else {

                // Any other payload counts as a chat message only if it carries messageUid;
                // payloads without it are ignored.
                if (remoteMessage.data.containsKey("messageUid")) {

                    val chatData = remoteMessage.data.toMap()

                    if (chatData.containsKey("messageUid") && chatData.containsKey("conversation")) {
                        // The receiver is always the local user from getUserID, and sender_id is
                        // parsed to Int, so a payload "sender_id" = "42" gives senderId 42; absent
                        // keys give null fields.
                        val chat = ChatDataItem(
                            conversation = chatData["conversation"],
                            value = chatData["body"],
                            type = chatData["type"],
                            createdAt = chatData["created_at"],
                            senderId = chatData["sender_id"]?.toInt(),
                            messageUid = chatData["messageUid"],
                            receiverId = getUserID(applicationContext)
                        )


                        Log.e("fffffff", "fffffff")
                        // The sender's stored UserTable is refreshed from the payload, where a
                        // missing image or name becomes empty and a missing id becomes -1; when no
                        // row exists for that id, a new UserTable is built from the same fields.
                        val user = AppDatabase.getDB(this)?.getUser(
                            chatData["sender_id"]?.toInt() ?: -1
                        )?.apply {
                            currentProfileImageUrl = chatData["sender_image"] ?: ""
                            name = chatData["sender_name"] ?: ""
                            userId = chatData["sender_id"]?.toInt() ?: -1
                        } ?: UserTable(chatData["sender_id"]?.toInt() ?: -1, "male", chatData["sender_image"] ?: "", chatData["sender_name"] ?: "")

                        // Save the message locally only while the socket is not connected
                        if (RoomService.isSocketConnected == null || RoomService.isSocketConnected == false) {
                            // One catch guards all storage steps, so a database failure is logged
                            // and skips the remaining writes, but the notification below still
                            // runs.
                            try {
                                AppDatabase.getDB(this)?.insertChat(chat)
                                // NOTIFICATION_MESSAGE goes out right after the chat insert,
                                // before the user and conversation rows are written.
                                sendBroadcast(Intent("NOTIFICATION_MESSAGE").apply {
                                    putExtra("DATA", "ok")
                                })

                                // The local user's own row is never overwritten with payload data.
                                if (user.userId != getUserID(this)) {
                                    AppDatabase.getDB(this)?.insertUser(user)
                                }

                                chat.conversation?.let {
                                    // Looks up the conversation by uid; if absent, it inserts one
                                    // with zero unread and reads it back, so the update below
                                    // works on a stored row.
                                    var conversation =
                                        AppDatabase.getDB(this)?.getConversationByUID(
                                            it
                                        ) ?: kotlin.run {
                                            AppDatabase.getDB(this)
                                                ?.addNewConversations(
                                                    ConversationsTable(
                                                        uid = it,
                                                        numberUnRead = 0,

                                                    )
                                                )

                                            AppDatabase.getDB(this)?.getConversationByUID(it)

                                        }
                                    // Unread grows by one per stored push: a new conversation goes
                                    // from 0 to 1, and one at 3 goes to 4.
                                    conversation?.numberUnRead =
                                        (conversation?.numberUnRead ?: 0) + 1
                                    // Last-message fields take the new chat's values, with empty
                                    // text or -1 ids in place of nulls.
                                    conversation?.lastMessage = chat.value ?: ""
                                    conversation?.lastMessageCreatedAt = chat.createdAt ?: ""
                                    conversation?.lastMessageType = chat.type ?: ""
                                    conversation?.senderID = chat.senderId ?: -1
                                    conversation?.receiverId = chat.receiverId ?: -1
                                    conversation?.let { conversationLet ->
                                        AppDatabase.getDB(this)?.updateConversation(conversationLet)
                                    }

                                }
                            } catch (e: Throwable) {
                                logE(e, TAG, "save message")
                            }

                        }

                        // Skip the notification when the chat with this user is already open
                        if (ChatActivity.currentUserChat == null || ChatActivity.currentUserChat != user.userId)
                            // The notification is shown whether or not the message was stored; it
                            // is suppressed only when ChatActivity.currentUserChat equals the
                            // sender's userId.
                            sendMessage(chat, user)

                    }
                }

            }
        } else if (remoteMessage.notification != null) {
            // toString() turns a missing title or body into the literal text "null".
            remoteMessage.notification?.let { notification ->
                sendNotification(notification.body.toString(), notification.title.toString())
            }

        }
    }

    /**
     * Called when the FCM registration token is updated; the token is not used.
     */
    override fun onNewToken(token: String) {
    }


    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun sendNotification(messageBody: String, title: String) {
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.moon)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every call; re-creating an existing id keeps the
            // importance it was first given, so whichever of the two methods runs first fixes it
            // (DEFAULT here, HIGH in sendMessage).
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }


        // The id is the current time in milliseconds cut to Int, so ids differ between calls and
        // each notification stays instead of replacing the last.
        notificationManager.notify(
            System.currentTimeMillis().toInt(), notificationBuilder.build()
        )
    }

    /**
     * Builds the chat notification for one sender; tapping it opens ChatActivity with USER_ID and
     * CONVERSATION extras. Its id and request code are the sender id, so a second message from
     * sender 42 replaces the first; a null sender id falls back to 10.
     */
    private fun sendMessage(chat: ChatDataItem, user: UserTable) {
        val intent = Intent(this, ChatActivity::class.java)
        intent.putExtra("USER_ID", chat.senderId)
        intent.putExtra("CONVERSATION", chat.conversation)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_UPDATE_CURRENT keeps one PendingIntent per request code and swaps in the newest
            // extras, so a tap opens the latest conversation for that sender.
            PendingIntent.getActivity(
                this,
                chat.senderId ?: 10 /* Request code: one per sender, as the notification */,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                chat.senderId ?: 10 /* Request code */,
                intent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            // Below API 23 FLAG_IMMUTABLE does not exist, so only FLAG_UPDATE_CURRENT is set.
            PendingIntent.getActivity(this /* Context */,
                chat.senderId ?: 10 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The title is the sender's name and the text appears only as one InboxStyle line; high
        // priority affects pre-Oreo devices, where channel importance does not apply.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.moon)
            .setContentTitle(user.name)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(NotificationCompat.InboxStyle().addLine(chat.value))
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }


        // Using the sender id as the notification id is what makes per-sender replacement work.
        notificationManager.notify(
            chat.senderId ?: 10, notificationBuilder.build()
        )
    }


}
