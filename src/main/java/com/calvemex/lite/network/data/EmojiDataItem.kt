/*
 * Holds an Int icon value and an Int id, compared by value.
 */
package com.calvemex.lite.network.data

data class EmojiDataItem(val icon: Int,val id: Int)
