/*
 * Carries a meta block's status_code and message as strings; the private setters leave them
 * read-only outside the class.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

class MetaMessage
{
    @SerializedName("status_code")
    var status_code: String? = null
        private set

    @SerializedName("message")
    var message: String? = null
        private set

}
