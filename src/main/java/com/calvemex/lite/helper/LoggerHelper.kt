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
