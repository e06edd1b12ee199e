/*
 * Holds a relation with an optional id and name and a required type string.
 */
package com.calvemex.lite.network.data

data class CpRelation(
    val id: Int? = null,
    val name: String? = null,
    val type: String
)
