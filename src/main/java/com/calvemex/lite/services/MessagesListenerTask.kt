package com.calvemex.lite.services

import android.content.Intent
import com.google.gson.Gson
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.network.data.Decoration
import com.calvemex.lite.network.data.MESSAGE_TYPE
import com.calvemex.lite.network.data.RoomMessageResponse
import org.json.JSONObject

/**
 * Lowest total gift value (price times count) shown as the big-gift banner; the banner's own
 * animations start at this value.
 */
private const val BIG_GIFT_PRICE = 750

/**
 * Handles one "one-to-room:message-sent" payload. An emotion only marks the sender's chair; any
 * other message is appended to the room chat, and a gift also starts its animation and banner.
 */
fun messagesListenerUpdate(args: Array<Any>, roomService: RoomService) {
    try {
        // Payloads that aren't a JSON object are dropped.
        if (args.isEmpty() || !roomService.isJsonObjectValid(args[0].toString())) return
        val jsonObject = JSONObject(args[0].toString().trim())
        val meta = jsonObject.optJSONObject("meta")

        // Chair order is 1-based; the chair fragments play the emotion and then blank it again.
        val emotion = meta?.optString("emotion")
        if (!emotion.isNullOrEmpty()) {
            val chairs = RoomService.chairsLiveData.value
            val index = (meta?.optInt("chair") ?: 0) - 1
            if (chairs != null && index in chairs.indices) {
                chairs[index].emotion = emotion
                RoomService.chairsLiveData.postValue(chairs)
            }
            return
        }

        val senderId = jsonObject.optInt("sender")
        val isGift = jsonObject.optBoolean("is_gift")
        val decoration = jsonObject.optJSONObject("decoration")?.let {
            Gson().fromJson(it.toString(), Decoration::class.java)
        }
        val message = RoomMessageResponse(
            isGift = isGift,
            receiver = jsonObject.opt("receiver"),
            sender = senderId,
            createdAt = jsonObject.optString("created_at"),
            text = jsonObject.optString("text"),
            giftCount = jsonObject.optInt("gift_count"),
            decoration = decoration,
            senderUser = RoomService.usersHashmap?.get(senderId.toString())
                ?: jsonObject.optJSONObject("senderUser")?.let { roomService.parseUser(it) },
            // The lucky digits and the dice are read only when present, since the chat shows a
            // lucky number whenever number1 is not null.
            number1 = if (meta?.has("number1") == true) meta?.optInt("number1") else null,
            number2 = if (meta?.has("number2") == true) meta?.optInt("number2") else null,
            number3 = if (meta?.has("number3") == true) meta?.optInt("number3") else null,
            messageType = if (isGift) MESSAGE_TYPE.GIFT else MESSAGE_TYPE.MESSAGE,
            emoji = meta?.optString("emoji")?.ifEmpty { null },
            diceNumber = if (meta?.has("diceNumber") == true) meta?.optInt("diceNumber") else null
        )

        roomService.appendMessage(message)

        if (isGift) sendGiftEffects(roomService, jsonObject, message)
    } catch (e: Throwable) {
        // Malformed messages are ignored.
    }
}

/**
 * One gift strip row per receiver. The SVGA link goes only with the first receiver, so a gift to
 * several users plays its animation once, and it is left out when GIFTEFFECT is stored as true.
 */
private fun sendGiftEffects(
    roomService: RoomService,
    jsonObject: JSONObject,
    message: RoomMessageResponse
) {
    val receiverIds = arrayListOf<String>()
    val receivers = jsonObject.optJSONArray("receiver") ?: jsonObject.optJSONArray("to_user")
    if (receivers != null) {
        for (i in 0 until receivers.length()) receiverIds.add(receivers.opt(i).toString())
    } else {
        jsonObject.opt("receiver")?.let {
            receiverIds.add(if (it is JSONObject) it.optString("id") else it.toString())
        }
    }

    val decoration = message.decoration
    val sender = message.senderUser
    val count = message.giftCount ?: 1
    val price = (decoration?.currencyCount ?: 0) * count
    val showEffect =
        SharedHelper.getBoolean(roomService, SharedHelper.GIFTEFFECT) != true

    for ((index, receiverId) in receiverIds.withIndex()) {
        val receiver = RoomService.usersHashmap?.get(receiverId)

        val svgaIntent = Intent("SVGA_PLAYER_ACTION")
        if (index == 0 && showEffect) svgaIntent.putExtra("SVGA_LINK", decoration?.gifPath)
        // The layer keys travel as a JSON list of {name, value}.
        svgaIntent.putExtra("keys", Gson().toJson(decoration?.keys))
        svgaIntent.putExtra("sender_image", sender?.currentProfileImageUrl)
        svgaIntent.putExtra("receiver_image", receiver?.currentProfileImageUrl)
        svgaIntent.putExtra("sender_name", sender?.name)
        svgaIntent.putExtra("receiver_name", receiver?.name)
        svgaIntent.putExtra("counter", count)
        svgaIntent.putExtra("gift_icon", decoration?.path)
        roomService.sendBroadcast(svgaIntent)

        if (price >= BIG_GIFT_PRICE) {
            val bigGiftIntent = Intent("ROOM_RECEIVER")
            bigGiftIntent.putExtra("ACTION_TYPE", "ACTION_BIG_GIFT")
            bigGiftIntent.putExtra("MESSAGE", decoration?.name)
            bigGiftIntent.putExtra("USER_NAME", sender?.name)
            bigGiftIntent.putExtra("USER_IMAGE", sender?.currentProfileImageUrl)
            bigGiftIntent.putExtra("RECIEVER_NAME", receiver?.name)
            bigGiftIntent.putExtra("RECIEVER_IMAGE", receiver?.currentProfileImageUrl)
            bigGiftIntent.putExtra("IMAGE_PATH", decoration?.path)
            bigGiftIntent.putExtra("PRICE", price)
            bigGiftIntent.putExtra("ROOM_ID", RoomService.currentRoomLiveData.value?.uid)
            bigGiftIntent.putExtra("COUNT", count)
            roomService.sendBroadcast(bigGiftIntent)
        }
    }
}
