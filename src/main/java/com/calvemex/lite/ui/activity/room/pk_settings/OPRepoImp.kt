/*
 * Starts a PK request for the current room as a flow that emits Loading, then either Success with
 * the server response or Error with the exception. Each call builds its own OkHttp, Retrofit and
 * service chain from the given context, and reads the room uid from RoomService.
 */
package com.calvemex.lite.ui.activity.room.pk_settings

import android.content.Context

import com.calvemex.lite.di.getLoggerInterceptor
import com.calvemex.lite.di.getOkHttp
import com.calvemex.lite.di.getRetrofit
import com.calvemex.lite.di.getRetrofitServices
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.data.InitPkResponse
import com.calvemex.lite.services.RoomService

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OPRepoImp {

    suspend operator fun invoke(
        token: String,
        type: String,
        period: String,
        context: Context
    ): Flow<ApiResult<InitPkResponse>> {
        // The flow is cold: nothing runs until it is collected, and each collection sends a new
        // request.
        return flow {
            emit(
                ApiResult.Loading()
            )
            try {
                val retrofitServices = getRetrofitServices(
                    getRetrofit(
                        getOkHttp(
                            getLoggerInterceptor(),
                            context
                        ).build()
                    )
                )
                val response = retrofitServices.initPk(
                    token,
                    RoomService.currentRoomLiveData?.value?.uid.toString(),
                    type,
                    period
                )
                emit(ApiResult.Success(response))
            } catch (e: Exception) {
                emit(ApiResult.Error(e))
            }
        }
    }
}
