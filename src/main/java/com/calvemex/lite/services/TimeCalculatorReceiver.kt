/*
 * Handles a broadcast by calling AlarmHelper.startAlarm and then reporting active minutes to the
 * server through RetrofitClient, passing the stored TOKEN and ID.
 */
package com.calvemex.lite.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.MessageResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "TimeCalculatorReceiver"

class TimeCalculatorReceiver : BroadcastReceiver() {
    /**
     * startAlarm runs before the request, so it happens even when the network call fails.
     */
    override fun onReceive(context: Context, intent: Intent) {
        AlarmHelper.startAlarm(context)

        sendActiveMinutes(context)

    }

    /**
     * The call is asynchronous; any HTTP response, success or error, is ignored, and only
     * transport failures are logged.
     */
    private fun sendActiveMinutes(context: Context) {
        RetrofitClient.retrofitServices.activeMinutes(
            SharedHelper.getString(context, SharedHelper.TOKEN), SharedHelper.getInt(context, SharedHelper.ID)
        ).enqueue(object : Callback<MessageResponse> {
            override fun onResponse(
                call: Call<MessageResponse>, response: Response<MessageResponse>
            ) {

            }

            override fun onFailure(call: Call<MessageResponse>, t: Throwable) {
                logE(t, TAG, "submit active time")
            }

        })

    }
}
