/*
 * Gives callers read and delete access to stored conversations, and sends text and images to a
 * remote service. Reads return database LiveData, or null when getDB yields no database. Sends run
 * on viewModelScope with the IO dispatcher, so they are cancelled when the view model is cleared.
 * Only image sends report an outcome, through a returned MutableLiveData.
 */
package com.calvemex.lite.ui.activity.chat

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.db.AppDatabase
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.api.convertToRequestBodyPart
import com.calvemex.lite.network.data.ChatDataItem
import com.calvemex.lite.network.data.ConversationsTable
import com.calvemex.lite.network.data.SendImageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatViewModel : ViewModel() {

    /**
     * Null whenever getDB returns null, so callers must handle a missing source. Each row gets the
     * stored user of its other party, for the name and picture the inbox shows.
     */
    fun getInbox(context: Context, myId: Int): LiveData<List<ConversationsTable>>? =
        AppDatabase.getDB(context)?.let { db ->
            db.getInbox(myId).map { rows ->
                rows.onEach { it.user = db.getUser(if (it.senderID == myId) it.receiverId else it.senderID) }
            }
        }

    fun getConversation(context: Context, uid: String): LiveData<List<ChatDataItem>>? =
        AppDatabase.getDB(context)?.getConversation(uid)

    /**
     * Removes both the message rows and the inbox entry for uid. Each step is skipped if getDB
     * returns null.
     */
    fun deleteConversation(context: Context, uid: String) {
        AppDatabase.getDB(context)?.deleteConversation(uid)

        AppDatabase.getDB(context)?.deleteConversationInbox(uid)
    }

    fun sendImage(
        token: String,
        uuid: String,
        bitmap: Bitmap?
    ): MutableLiveData<ApiResult<SendImageResponse>> {
        // Returned at once and stays empty until the coroutine posts a Success or Error, so
        // callers must observe it rather than read its value.
        val live = MutableLiveData<ApiResult<SendImageResponse>>()

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val image = convertToRequestBodyPart("value", bitmap)
                val res = RetrofitClient.retrofitServices.sendConversationImage(
                    authorization = token,
                    id = uuid,
                    value = image
                )
                // postValue is needed because this runs on an IO thread, where setValue is not
                // allowed.
                live.postValue(ApiResult.Success(res))
            } catch (e: Throwable) {
                e.logE("ChatViewModel", "sendImage")
                live.postValue(ApiResult.Error(e))
            }
        }

        return live
    }

    fun sendText(
        token: String,
        uuid: String,
        text: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                RetrofitClient.retrofitServices.sendConversationText(
                    authorization = token,
                    id = uuid,
                    value = text
                )
            } catch (e: Throwable) {
                // Failures are only logged, and the caller gets no result, so a failed text send
                // goes unreported.
                e.logE("ChatViewModel", "send text")
            }
        }
    }

}
