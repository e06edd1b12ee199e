/*
 * Koin definition that resolves the Retrofit instance from the scope and delegates to
 * getRetrofitServices for the RetrofitServices API object. It therefore depends on
 * RetrofitDefinition being registered.
 */
package com.calvemex.lite.di

import com.calvemex.lite.network.api.RetrofitServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RetrofitServicesDefinition :
    Function2<Scope, ParametersHolder, RetrofitServices> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RetrofitServices {
        val retrofit = scope.get<Retrofit>()
        return getRetrofitServices(retrofit)
    }
}
