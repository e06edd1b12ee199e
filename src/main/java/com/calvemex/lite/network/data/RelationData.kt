/*
 * Without @SerializedName, Gson matches JSON keys to property names exactly as written, such as
 * created_at.
 */
package com.calvemex.lite.network.data

data class RelationData(
    val active: Boolean? = null,
    val cpRelation: CpRelation,
    val created_at: String? = null,
    val id: Int? = null,
    val peer: Peer? = null,

    )
