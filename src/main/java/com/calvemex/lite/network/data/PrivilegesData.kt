/*
 * Describes one privilege entry from a JSON response, which Gson maps through each @SerializedName
 * key.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with null defaults, so a missing key leaves its property null; active is
 * read as a number.
 */
data class PrivilegesData(
		@SerializedName("privileges") val privileges: Privileges? = null,
		@SerializedName("currency_count") val currencyCount: Int? = null,
		@SerializedName("currency_type") val currencyType: String? = null,
		@SerializedName("icon_path") val iconPath: String? = null,
		@SerializedName("name") val name: String? = null,
		@SerializedName("slug") val slug: String? = null,
		@SerializedName("active") val active: Int? = null,
		@SerializedName("id") val id: Int? = null
)
