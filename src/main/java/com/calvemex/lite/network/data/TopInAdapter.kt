/*
 * Mutable record of id, uid, name, profile image URL and score.
 */
package com.calvemex.lite.network.data

/**
 * Every field is nullable and starts as null.
 */
data class TopInAdapter(
        var id:Int? = null
        ,var uid:String?=null
        ,var name:String?=null
        ,var currentProfileImageUrl:String?=null
        ,var score:Int?=null

)
