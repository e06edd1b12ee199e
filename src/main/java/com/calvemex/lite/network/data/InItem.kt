/*
 * Gson model pairing an optional item name with its icon path.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class InItem (

  @SerializedName("icon_path") val iconPath : String? = null,
  @SerializedName("name"     ) val name     : String? = null

)
