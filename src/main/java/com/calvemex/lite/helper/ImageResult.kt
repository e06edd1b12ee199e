/*
 * Holds either a successful value or a failure message string.
 */
package com.calvemex.lite.helper

sealed class ImageResult<out T> {
    data class Success<out T>(val value: T) : ImageResult<T>()
    data class Failure(val errorString: String) : ImageResult<Nothing>()
}
