/*
 * Koin definition that supplies the HttpLoggingInterceptor by delegating to getLoggerInterceptor.
 * OkHttpClientBuilderDefinition later resolves this instance from the scope.
 */
package com.calvemex.lite.di

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HttpLoggingInterceptorDefinition :
    Function2<Scope, ParametersHolder, HttpLoggingInterceptor> {

    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        getLoggerInterceptor()
}
