/*
 * Exposes two room PK network calls, init and start, as cold flows of ApiResult. Each collection
 * emits Loading, builds a fresh Retrofit client from the given context, calls the service with the
 * token and the current room's uid from RoomService, then emits Success with the response or Error
 * with the caught exception. Nothing runs until a collector subscribes.
 */
package com.calvemex.lite.ui.activity.room.pk_settings

import android.content.Context
import androidx.lifecycle.ViewModel
import com.calvemex.lite.di.getLoggerInterceptor
import com.calvemex.lite.di.getOkHttp
import com.calvemex.lite.di.getRetrofit
import com.calvemex.lite.di.getRetrofitServices
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.data.InitPkResponse
import com.calvemex.lite.services.RoomService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private const val TAG = "PkViewModel"

class PkViewModel(private val repo: OPRepoImp) : ViewModel() {

    fun initPK(
        token: String,
        type: String,
        period: String,
        context: Context
    ): Flow<ApiResult<InitPkResponse>> {
        // The block runs once per collection, so collecting twice sends two requests.
        return flow {
            emit(ApiResult.Loading())
            try {
                val controller = getRetrofit(
                    getOkHttp(getLoggerInterceptor(), context).build()
                )
                // The room uid is read when the request is made, not when initPK is called.
                val response =
                    getRetrofitServices(controller).initPk(
                        token,
                        RoomService.currentRoomLiveData?.value?.uid.toString(),
                        type,
                        period
                    )
                emit(ApiResult.Success(response))
            } catch (e: Exception) {
                // An exception from client setup or the call ends the flow with Error instead of
                // reaching the collector.
                emit(ApiResult.Error(e))
            }
        }

    }

    fun startPK(
        token: String,
        context: Context
    ): Flow<ApiResult<InitPkResponse>> {

        return flow {
            emit(ApiResult.Loading())
            try {

                val controller = getRetrofit(
                    getOkHttp(getLoggerInterceptor(), context).build()
                )

                // This is the same sequence as initPK, but only the token and room uid are sent,
                // without type or period.
                val response =
                    getRetrofitServices(controller).startPk(
                        token,
                        RoomService.currentRoomLiveData?.value?.uid.toString()
                    )
                emit(ApiResult.Success(response))
            } catch (e: Exception) {
                emit(ApiResult.Error(e))
            }
        }

    }


}
