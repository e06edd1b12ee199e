/*
 * Turns a room id into a room entry: it fetches the room on an IO coroutine, then on the main
 * thread picks one of three routes in checkRoom. If the room's uid matches the stored ROOM_ID it
 * opens at once. If the room is unlocked it asks the server whether joining is allowed with no
 * password. Otherwise a four-field PIN dialog collects a code and sends it through that same
 * server check. Successful routes end in openRoom, which passes the uid to
 * SocketEventsHelper.joinRoom; failed requests and unsuccessful responses end quietly with nothing
 * returned to the caller.
 */
package com.calvemex.lite.helper

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import com.calvemex.lite.databinding.DialogInputPasswordBinding
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JoinRoomValidationHelper(private val context: Context) {

    /**
     * A null or empty id returns before any request is made.
     */
    fun loadRoom(stringExtra: String?) {
        if (stringExtra.isNullOrEmpty()) {
            return
        }

        CoroutineScope(Dispatchers.IO).launch {

            // Any exception thrown by getRoom ends the coroutine, so callers get no result and no
            // error.
            val response = try { RetrofitClient.retrofitServices.getRoom(
                token = SharedHelper.getString(context, SharedHelper.TOKEN),
                roomId = stringExtra,
            ) } catch (e: Exception) { return@launch }

            if (response.success == true && response.data != null) {
                val data = response.data

                // checkRoom may build and show a Dialog, so it must run on the main thread rather
                // than on the IO dispatcher.
                withContext(Dispatchers.Main){
                    checkRoom(data)
                }
            }
        }
    }

    /**
     * Order matters here: the stored-room match is tested first, so a room the user already holds
     * opens even if it is locked. The test isLocked == false also sends a null isLocked to the
     * password dialog, not to the open route.
     */
    @VisibleForTesting
    internal fun checkRoom(room: Room?) {
        room ?: return

        if (room.uid == SharedHelper.getString(context, SharedHelper.ROOM_ID)) {
            openRoom(room)
            return
        }

        if (room.isLocked == false) {
            checkCanJoin(room)
            return
        }

        pickPasswordForRoom(room)
    }

    /**
     * password is null for unlocked rooms and the joined PIN for locked ones; the room opens only
     * when the server replies with success true and a non-null meta.
     */
    private fun checkCanJoin(room: Room, password: String? = null) {
        val roomId = room.uid

        // This guard also makes the later room.uid!! non-null at that point.
        if (roomId.isNullOrEmpty()) {
            return
        }

        CoroutineScope(Dispatchers.IO).launch {

            val response = try { RetrofitClient.retrofitServices.canJoinRoom(
                token = SharedHelper.getString(context, SharedHelper.TOKEN),
                roomId = room.uid!!,
                password = password
            ) } catch (e: Exception) { return@launch }

            if (response.success == true && response.meta != null) {
                val snackBarMessage = response.meta

                openRoom(room)
            }
        }
    }

    /**
     * Builds a fresh dialog on each call; the PIN it collects is only sent when all four fields
     * pass isEditTextValid.
     */
    private fun pickPasswordForRoom(room: Room) {
        val dialog = Dialog(context)
        val binding = DialogInputPasswordBinding.inflate(LayoutInflater.from(context))

        dialog.setContentView(binding.root)
        dialog.show()

        /* set auto-focus for the digits */
        binding.code1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                /* NOTHING */
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                /* NOTHING */
            }

            // Typing anything into the first field moves focus forward to the second field.
            override fun afterTextChanged(editable: Editable?) {
                val text = binding.code1.text.toString().trim()
                if (text.length > 0) {
                    binding.code2.requestFocus()
                }
            }
        })
        binding.code2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) { /* NOTHING */
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) { /* NOTHING */
            }

            // Clearing this field moves focus back to the previous field; any text moves it
            // forward, giving a backspace-and-advance chain across code1 to code4.
            override fun afterTextChanged(editable: Editable?) {
                var text = binding.code2.text.toString().trim()
                if (text.isEmpty()) {
                    binding.code1.requestFocus()
                } else {
                    text = binding.code2.text.toString().trim()
                    if (text.isNotEmpty()) {
                        binding.code3.requestFocus()
                    }
                }
            }
        })
        binding.code3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                /* NOTHING */
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) { /* NOTHING */
            }

            override fun afterTextChanged(editable: Editable?) {
                var text = binding.code3.text.toString().trim()
                if (text.isEmpty()) {
                    binding.code2.requestFocus()
                } else {
                    text = binding.code3.text.toString().trim()
                    if (text.isNotEmpty()) {
                        binding.code4.requestFocus()
                    }
                }
            }
        })
        binding.code4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                /* NOTHING */
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                /* NOTHING */
            }

            // The last field has no forward move, only the backward one when cleared.
            override fun afterTextChanged(editable: Editable?) {
                val text = binding.code4.text.toString().trim()
                if (text.isEmpty()) {
                    binding.code3.requestFocus()
                }
            }
        })

        /* join */
        binding.btnDone.setOnClickListener {
            // The first field that fails stops the click and leaves the dialog open for
            // correction.
            if (!isEditTextValid(binding.code1)) return@setOnClickListener
            if (!isEditTextValid(binding.code2)) return@setOnClickListener
            if (!isEditTextValid(binding.code3)) return@setOnClickListener
            if (!isEditTextValid(binding.code4)) return@setOnClickListener

            // Fields are joined in order without trimming, so "1", "2", "3", "4" become "1234".
            val pin = binding.code1.text.toString() +
                    binding.code2.text.toString() +
                    binding.code3.text.toString() +
                    binding.code4.text.toString()

            checkCanJoin(room, pin)

            // The dialog closes as soon as the request is launched, without waiting for its
            // answer.
            dialog.dismiss()
        }
    }

    /**
     * A room without a uid is ignored here.
     */
    private fun openRoom(room: Room) {
        val indexUid = room.uid ?: return
        SocketEventsHelper.joinRoom(context, indexUid)
    }
}
