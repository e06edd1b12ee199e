/*
 * Holds two optional maps, under the "red" and "blue" keys, from strings to integers.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class Trending(
    @SerializedName("red") var red: HashMap<String, Int>? = null, @SerializedName("blue") var blue: HashMap<String, Int>? = null
)
