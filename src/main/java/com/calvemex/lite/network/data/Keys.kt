/*
 * Gson model for one named string value; both fields are optional.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class Keys (

  @SerializedName("name"  ) var name  : String? = null,
  @SerializedName("value" ) var value : String? = null

)
