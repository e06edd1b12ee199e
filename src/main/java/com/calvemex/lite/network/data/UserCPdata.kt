/*
 * Reply wrapper pairing a UserCp with a success flag and Meta; JSON keys match the property names.
 */
package com.calvemex.lite.network.data

data class UserCPdata(
    var data: UserCp? = null,
    var success: Boolean? = null,
    var meta : Meta? = null
)
