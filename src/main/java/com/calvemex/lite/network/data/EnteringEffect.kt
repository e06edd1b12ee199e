/*
 * Describes an entering effect by id, uid, name, type, behavior, image and gif paths, price and
 * free flag. Every field is nullable and defaults to null.
 */
package com.calvemex.lite.network.data

/**
 * Property names keep snake_case, unlike the camelCase names of the other models here.
 */
data class EnteringEffect(val id: Int?=null,
                         val uid: String?=null,
                         val name: String?=null,
                         val type: String?=null,
                         val behavior: String?=null,
                         val image_path: String?=null,
                         val gif_path: String?=null,
                         val is_free: Boolean?=null,
                         val currency_count: Int?=null,
                         val currency_type: String?=null)
