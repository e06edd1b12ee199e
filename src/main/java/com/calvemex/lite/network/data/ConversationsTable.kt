package com.calvemex.lite.network.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One inbox row in user_inbox, keyed by the conversation uid: the last message's text, time and
 * type, the unread count, and the sender and receiver of that last message. The DAO lists a
 * user's inbox and sums its unread counts by sender_ID, so that column holds the receiver (the
 * user the unread messages are for) and reciver_ID the sender.
 */
@Entity(tableName = "user_inbox")
data class ConversationsTable(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    @ColumnInfo(name = "uid")
    var uid: String = "",
    @ColumnInfo(name = "unReadMsg")
    var numberUnRead: Int = 0,
    @ColumnInfo(name = "lastMessage")
    var lastMessage: String = "",
    @ColumnInfo(name = "lastMessageTime")
    var lastMessageCreatedAt: String = "",
    @ColumnInfo(name = "lastMessageType")
    var lastMessageType: String = "",
    @ColumnInfo(name = "reciver_ID")
    var senderID: Int = -1,
    @ColumnInfo(name = "sender_ID")
    var receiverId: Int = -1
) {
    /**
     * The other user of the conversation; not a column, so rows read from the database carry none.
     */
    @Ignore
    var user: UserTable? = null
}
