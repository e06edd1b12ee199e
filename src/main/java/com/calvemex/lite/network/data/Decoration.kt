/*
 * Holds one decoration item that Gson parses from JSON. Every field is nullable and defaults to
 * null, so a key missing from the JSON leaves its property null.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * gifPath is filled from either the gif_path or the gif key, and validUntilAt is read from
 * valid_days. quantity, validUntilAt and keys stay mutable after parsing.
 */
data class Decoration(@SerializedName("image_path") val path:String?=null,
                      @SerializedName("gif_path", alternate = ["gif"]) val gifPath:String?=null,
                      @SerializedName("currency_count") val currencyCount:Int?=null,
                      @SerializedName("currency_type") val currencyType:String?=null,
                      @SerializedName("is_free") val isFree:Boolean?=null,
                      @SerializedName("name") val name:String?=null,
                      @SerializedName("id") val id:Int?=null,
                      @SerializedName("type") val type:String?=null,
                      @SerializedName("quantity") var quantity:Int?=null,
                      @SerializedName("valid_days") var validUntilAt:String?=null,
                      @SerializedName("is_main") val isMain: Boolean? = null,
                      @SerializedName("keys") var keys:ArrayList<Keys>?=null
)
