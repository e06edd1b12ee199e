/*
 * Opens a stream to the URL and decodes it into a Bitmap, closing the stream when done.
 */
package com.calvemex.lite.services

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.io.InputStream
import java.net.URL

fun loadImageBitmap(url: URL): Bitmap? {
    return try {
        val conn: InputStream = url.openStream()
        val bitmap: Bitmap? = conn.use { BitmapFactory.decodeStream(it) }
        return bitmap
    } catch (exception: IOException) {
        null
    }
}
