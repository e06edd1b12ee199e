/*
 * Turns strings and bitmaps into OkHttp request bodies and multipart parts for upload. Each bitmap
 * goes through getFileDataFromBitmap, which JPEG-encodes it at quality 50. The bytes then become a
 * form-data part named after the key, with the file name key plus ".png", so key "avatar" gives
 * "avatar.png".
 */
package com.calvemex.lite.network.api

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun String?.convertToRequestBody(): RequestBody? {
    // Both null and "" yield null rather than an empty body.
    return if (this.isNullOrEmpty()) {
        null
    } else {
        this.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    }
}

private fun getFileDataFromBitmap(bitmap: Bitmap): ByteArray {
    val outputStream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)
    return outputStream.toByteArray()
}

fun convertToRequestBodyPart(key: String, bitmap: Bitmap?): MultipartBody.Part? {
    var part: MultipartBody.Part? = null
    // A null bitmap yields a null part.
    if (bitmap != null) {

        val byteArrayImage = getFileDataFromBitmap(bitmap)
        val fileBody = byteArrayImage.toRequestBody("image/png".toMediaTypeOrNull(), 0, byteArrayImage.size)
        part = MultipartBody.Part.createFormData(key, "$key.png", fileBody)
    }

    return part
}

fun convertToArrayRequestBodyPart(key: String, bitmap: ArrayList<Bitmap?>?): ArrayList<MultipartBody.Part?>? {
    // A null list gives null, while an empty list gives an empty list.
    return if (bitmap == null) null
    else {
        var parts = ArrayList<MultipartBody.Part?>()
        bitmap.forEach {
            var part: MultipartBody.Part? = null
            if (it != null) {
                val byteArrayImage = getFileDataFromBitmap(it)
                val fileBody = byteArrayImage.toRequestBody("image/png".toMediaTypeOrNull(), 0, byteArrayImage.size)
                part = MultipartBody.Part.createFormData(key, "$key.png", fileBody)
            }
            // Null bitmaps add null parts, so output positions match input positions. Every part
            // shares the same key and file name.
            parts.add(part)
        }
        parts
    }

}
