/*
 * Pairs a nullable name with an Int image value; neither has a default.
 */
package com.calvemex.lite.network.data

data class TypeStoreModel(
    val name: String?, val image: Int
)
