/*
 * Koin definition that builds AgoraPlayerServices from the Android context held by the resolving
 * scope. It ignores the parameters and fails if Koin started without an Android context.
 */
package com.calvemex.lite.di

import com.calvemex.lite.services.AgoraPlayerServices
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AgoraPlayerServicesDefinition :
    Function2<Scope, ParametersHolder, AgoraPlayerServices> {

    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        AgoraPlayerServices(scope.androidContext())
}
