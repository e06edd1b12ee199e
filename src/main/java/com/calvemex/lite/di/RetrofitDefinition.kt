/*
 * Koin definition that resolves an OkHttpClient from the scope and passes it to getRetrofit.
 * RetrofitServicesDefinition in turn resolves the Retrofit this returns.
 */
package com.calvemex.lite.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RetrofitDefinition : Function2<Scope, ParametersHolder, Retrofit> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        val okHttpClient = scope.get<OkHttpClient>()
        return getRetrofit(okHttpClient)
    }
}
