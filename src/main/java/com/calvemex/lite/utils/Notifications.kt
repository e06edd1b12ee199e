package com.calvemex.lite.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.calvemex.lite.R

/**
 * Posts a notification with the given title and body; a later one with the same id replaces it.
 */
fun sendNotification(context: Context, title: String, body: String, id: Int) {
    val channelId = context.getString(R.string.default_notification_channel_id)
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Since android Oreo notification channel is needed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        notificationManager.createNotificationChannel(
            NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
    val notification = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.moon)
        .setContentTitle(title)
        .setContentText(body)
        .setAutoCancel(true)
        .build()
    notificationManager.notify(id, notification)
}
