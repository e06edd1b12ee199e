/*
 * Koin definition that produces an OkHttpClient.Builder by handing getOkHttp the logging
 * interceptor and the Android context taken from the scope.
 */
package com.calvemex.lite.di

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OkHttpClientBuilderDefinition :
    Function2<Scope, ParametersHolder, OkHttpClient.Builder> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient.Builder {
        // Koin throws here if no HttpLoggingInterceptor definition can be reached, so
        // HttpLoggingInterceptorDefinition has to be registered.
        val loggingInterceptor = scope.get<HttpLoggingInterceptor>()
        return getOkHttp(loggingInterceptor, scope.androidContext())
    }
}
