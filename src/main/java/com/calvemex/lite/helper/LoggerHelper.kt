package com.calvemex.lite.helper

/**
 * These helpers have empty bodies, so calls produce no log output.
 */
fun String.logD(tag: String, method: String) {
}

fun Throwable.logE(tag: String, method: String) {
}

fun Exception.logE(tag: String, method: String) {
}

/**
 * Plain-call forms of the helpers above, for callers that pass the value first.
 */
@JvmName("logDOf")
fun logD(message: String, tag: String, method: String) = message.logD(tag, method)

@JvmName("logEOf")
fun logE(throwable: Throwable, tag: String, method: String) = throwable.logE(tag, method)
