/*
 * Holds one room chat message read from JSON with Gson. It can carry text, a gift, dice or game
 * data, the sender and receiver users, and a message type tag. The game and type fields are
 * declared var, so they can change after parsing.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class RoomMessageResponse(
    @SerializedName("exclusive-chat-box")
    val exclusiveChatBox: Boolean? = null,
    @SerializedName("is_gift")
    val isGift: Boolean? = null,
    @SerializedName("receiver")
    val receiver: Any? = null,
    @SerializedName("sender")
    val sender: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("gift_count")
    val giftCount: Int? = null,
    @SerializedName("decoration")
    val decoration: Decoration? = null,
    @SerializedName("cup")
    val cup: Int? = null,
    @SerializedName("senderUser")
    val senderUser: User? = null,
    val receiverUser: User? = null,
    val isGame:Boolean = false,
    val gameID:String ="",
    var gamesStart:Boolean = false,
    var gameFinish:Boolean = false,
    var prise:String = "",
    val winner: Int? = null,
    val number1: Int? = null,
    val number2: Int? = null,
    val number3: Int? = null,
    var messageType: MESSAGE_TYPE,
    val emoji: String?=null,
    val diceNumber: Int? = null
)
