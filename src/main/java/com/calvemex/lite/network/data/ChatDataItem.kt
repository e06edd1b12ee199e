package com.calvemex.lite.network.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One private-chat message. Stored in user_conversations, where the uid column holds the
 * conversation the message belongs to; identity is the local row id, generated when null.
 */
@Entity(tableName = "user_conversations")
data class ChatDataItem(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id") val identity: Int? = null,
    @ColumnInfo(name = "uid")
    @SerializedName("conversation") val conversation: String? = null,
    @SerializedName("uid") val messageUid: String? = null,
    @SerializedName("receiver_id") val receiverId: Int? = null,
    @SerializedName("sender_id") val senderId: Int? = null,
    @SerializedName("read_at") val readAt: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: String? = null
)
