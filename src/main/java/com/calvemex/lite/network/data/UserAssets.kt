/*
 * Groups three optional Decoration values, each defaulting to null.
 */
package com.calvemex.lite.network.data

data class UserAssets(
    val effect: Decoration? = null,
    val entering_effect: Decoration? = null,
    val chat_box: Decoration? = null,

    )
