/*
 * Turns a chair-invitation JSON object into a CHAIR_INVITATION_DIALOG broadcast carrying chair
 * number, user ID, sender and title as string extras. A non-object payload or any missing key
 * throws here, uncaught.
 */
package com.calvemex.lite.services

import android.content.Intent
import org.json.JSONObject
import org.json.JSONTokener

fun RoomService.sendChairInvitation(args: Array<Any>) {
    val obj = JSONTokener(args[0].toString()).nextValue() as JSONObject
    val userId = obj.getString("user_id")
    val chairNum = obj.getString("chair")
    val invitationFrom = obj.getString("invitation_from")
    val title = obj.getString("title")
    val intent = Intent("CHAIR_INVITATION_DIALOG").apply {
        putExtra("chairNum", chairNum)
        putExtra("userId", userId)
        putExtra("invitationFrom", invitationFrom)
        putExtra("title", title)
    }
    sendBroadcast(intent)
}
