/*
 * Lists four error categories as plain constants with no data or behavior attached.
 */
package com.calvemex.lite.helper

enum class ErrorTypes {
    NETWORK,
    SERVER_ERROR,
    BLOCKED,
    MESSAGE
}
