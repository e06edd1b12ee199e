/*
 * Login reply holding the User, a success flag that defaults to false, and UserTokenMeta.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class UserLoginResponse(@SerializedName("data") val data: User? = null, @SerializedName("success") var success: Boolean = false,@SerializedName("meta")var meta : UserTokenMeta? = null)
