/*
 * Downloads an image on the IO dispatcher and sets it as the notification's large icon, returning
 * the builder, or null when no bitmap decodes.
 */
package com.calvemex.lite.services

import androidx.core.app.NotificationCompat
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applyImageUrl(
    imageUrl: String?,
    builder: NotificationCompat.Builder
): NotificationCompat.Builder? {
    // A null or malformed imageUrl makes this constructor throw before any download starts.
    val link = URL(imageUrl)

    val bitmap = withContext(Dispatchers.IO) {
        loadImageBitmap(link)
    }

    if (bitmap != null) {
        return builder.setLargeIcon(bitmap)
    }

    return null
}
