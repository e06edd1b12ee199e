/*
 * Enumerates six message kinds; each ordinal follows declaration order.
 */
package com.calvemex.lite.network.data

enum class MESSAGE_TYPE {
    MESSAGE, USER_ENTER, GIFT, ROOM_OVERVIEW, GAME, LUCKY
}
