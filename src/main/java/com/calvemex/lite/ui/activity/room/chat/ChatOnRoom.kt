/*
 * Callback that asks a host to open one conversation's chat.
 */
package com.calvemex.lite.ui.activity.room.chat

interface ChatOnRoom {

    fun onOpenChat(string: String, userId: Int, username: String)

}
