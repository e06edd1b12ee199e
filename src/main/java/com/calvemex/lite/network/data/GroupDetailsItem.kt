/*
 * Holds one group under the "data" key, plus a success flag.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

class GroupDetailsItem {
    @SerializedName("data")
    var groupItem: GroupItem? = null
        /**
         * Private setters leave these values for Gson to fill, and callers can only read them.
         */
        private set

    @SerializedName("success")
    var success: Boolean? = null
        private set
}
