/*
 * Maps a JSON reply's meta, error and success keys through Gson; the setters are private, so
 * outside code can only read these values.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

class MessageResponse
{
    @SerializedName("meta")
    var meta: MetaMessage? = null
        private set

    @SerializedName("error")
    var error: ErrorMessage? = null
        private set

    @SerializedName("success")
    var success: Boolean? = null
        private set

}
