/*
 * Builds a cold flow that, once collected, assembles an HTTP client and API service from the
 * shared factory functions and calls luckyBagStart with the given arguments. It emits Loading
 * first, then either Success wrapping the response or Error wrapping the caught exception.
 */
package com.calvemex.lite.ui.fragment.moregames

import android.content.Context
import androidx.lifecycle.ViewModel
import com.calvemex.lite.di.getLoggerInterceptor
import com.calvemex.lite.di.getOkHttp
import com.calvemex.lite.di.getRetrofit
import com.calvemex.lite.di.getRetrofitServices
import com.calvemex.lite.network.api.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class LuckyGameViewMode : ViewModel() {
    fun initLuckyGame(
        token: String,
        gameid: String,
        amount: Int,
        userId: Int,
        context: Context,
    ): Flow<ApiResult<Response<Any>>> = flow {
        emit(ApiResult.Loading())
        try {
            // The client, Retrofit instance and service are built again on every collection, and
            // nothing is kept in the ViewModel.
            val okHttpClient =
                getOkHttp(getLoggerInterceptor(), context).build()
            val retrofit =
                getRetrofit(okHttpClient)
            val api =
                getRetrofitServices(retrofit)
            val responseBalanceicon = api.luckyBagStart(
                token,
                gameid,
                amount,
                userId
            )
            // The Response is wrapped as-is, so an HTTP error status still arrives as Success;
            // only thrown exceptions reach Error.
            emit(ApiResult.Success(responseBalanceicon))
        } catch (e: Exception) {
            emit(ApiResult.Error(e))
        }
    }

}
