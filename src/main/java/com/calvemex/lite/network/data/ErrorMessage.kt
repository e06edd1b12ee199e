/*
 * Holds the message string that Gson reads from a JSON message key.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

class ErrorMessage {
        @SerializedName("message")
        var message: String? = null
                /**
                 * Outside code can read message but cannot assign it.
                 */
                private set

}
