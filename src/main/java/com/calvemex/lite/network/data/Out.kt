/*
 * Nullable name, slug and icon entry whose JSON key icon_path maps to iconPath.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class Out(
    @SerializedName("name") var name: String? = null,
    @SerializedName("slug") var slug: String? = null,
    @SerializedName("icon_path") var iconPath: String? = null
)
