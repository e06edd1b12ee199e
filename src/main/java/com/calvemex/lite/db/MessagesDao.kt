/*
 * Declares the Room queries over users, inbox rows, chat messages and audio entries. Rows in
 * user_inbox hold a last-message summary and an unread counter for each uid and sender, and
 * user_conversations holds the messages themselves. Queries that return LiveData emit again when
 * their table changes. Audio entries are stepped through by identity order.
 */
package com.calvemex.lite.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.calvemex.lite.network.data.ChatDataItem
import com.calvemex.lite.network.data.ConversationsTable
import com.calvemex.lite.network.data.ModelAudio
import com.calvemex.lite.network.data.UserTable

@Dao
interface MessagesDao {

    @Query("SELECT * FROM user WHERE identity = :id")
    fun getUser(id: Int): UserTable?

    /**
     * A user already stored under the same identity is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: UserTable)

    /**
     * Takes a ChatDataItem, so it removes that entity's row with a matching primary key.
     */
    @Delete
    fun deleteUser(user: ChatDataItem)

    /**
     * Overwrites only the summary columns and leaves the unread count as it is, unlike
     * addUnreadMessages.
     */
    @Query("UPDATE user_inbox SET lastMessage =:lastMessage , lastMessageTime =:lastMessageTime , lastMessageType =:lastMessageType WHERE uid = :uid AND sender_ID = :senderID")
    fun updateInbox(uid: String, lastMessage: String, lastMessageTime: String, lastMessageType: String, senderID: Int)

    /**
     * Raises the unread count by one in the same statement as the summary, so each call counts one
     * new message on every row that matches uid, sender and receiver.
     */
    @Query("UPDATE user_inbox SET lastMessage =:lastMessage , lastMessageTime =:lastMessageTime ," +
            " lastMessageType =:lastMessageType , unReadMsg = unReadMsg + 1 WHERE uid = :uid and sender_ID =:senderID and reciver_ID =:reciverID")
    fun addUnreadMessages(uid: String, lastMessage: String, lastMessageTime: String, lastMessageType: String, senderID: Int, reciverID: Int)

    @Update
    fun updateConversation(conversationsTable: ConversationsTable)

    @Query("SELECT * FROM user_inbox WHERE uid = :uid")
    fun getConversationByUID(uid: String): ConversationsTable?

    @Query("SELECT * FROM user_inbox WHERE sender_ID = :myId ORDER BY lastMessageTime DESC")
    fun getInbox(myId: Int): LiveData<List<ConversationsTable>>

    /**
     * Removes only the inbox summary; the messages in user_conversations need a separate
     * deleteConversation call.
     */
    @Query("DELETE FROM user_inbox WHERE uid = :uid ")
    fun deleteConversationInbox(uid: String)

    @Query("SELECT * FROM user_conversations WHERE uid = :uid")
    fun getConversation(uid: String): LiveData<List<ChatDataItem>>

    @Query("DELETE FROM user_conversations WHERE uid = :uid ")
    fun deleteConversation(uid: String)

    /**
     * SQL SUM gives NULL when this sender has no inbox rows.
     */
    @Query("SELECT SUM(unReadMsg) FROM user_inbox where sender_ID =:uid")
    fun getTotalUnReadMessages(uid: Int):LiveData<Int>

    /**
     * Returns null when no inbox row has this uid.
     */
    @Query("SELECT unReadMsg FROM user_inbox where uid =:uid")
    fun getNumberUnreadMessages(uid: String):Int?

    @Query("SELECT * FROM user_conversations WHERE identity in (:userIds)")
    fun loadAllByIds(userIds: IntArray): List<ChatDataItem>

    /**
     * Uses the default ABORT conflict strategy, so inserting a row whose primary key already
     * exists fails instead of replacing it, unlike insertUser.
     */
    @Insert
    fun insertChat(users: ChatDataItem)

    @Insert
    fun addNewConversations(conversationsTable: ConversationsTable)

    @Query("SELECT * FROM audio_db")
    fun getMusics(): LiveData<List<ModelAudio>>

    @Insert
    fun insertMusic(music: ModelAudio)

    @Delete
    fun deleteMusic(model: ModelAudio)

    @Query("SELECT * FROM audio_db WHERE identity =:id")
    fun getMusic(id: Int): ModelAudio

    /**
     * Returns null when no entry has an identity larger than id.
     */
    @Query("SELECT * FROM audio_db WHERE identity > :id LIMIT 1")
    fun getNextMusic(id: Int): ModelAudio?

    @Query("SELECT * FROM audio_db where identity < :id ORDER BY identity DESC LIMIT 1")
    fun getPrevMusic(id: Int): ModelAudio?

    @Query("SELECT * FROM audio_db ORDER BY identity DESC LIMIT 1")
    fun getLastMusic(): ModelAudio

    @Query("SELECT * FROM audio_db  LIMIT 1")
    fun getFirstMusic(): ModelAudio
}
