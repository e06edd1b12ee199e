/*
 * Page position read from last_page and current_page, with each defaulting to 1.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class PaginationMeta(

    @SerializedName("last_page") val lastPage: Int = 1,
    @SerializedName("current_page") val currentPage: Int = 1

)
