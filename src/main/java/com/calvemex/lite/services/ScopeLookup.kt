/*
 * Each call looks up an AgoraPlayerServices instance in the Koin scope of the given component,
 * passing the stored qualifier and parameter supplier; as a Function0 it fits anywhere a () ->
 * AgoraPlayerServices is expected, such as lazy.
 */
package com.calvemex.lite.services

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ScopeLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AgoraPlayerServices> {

    override fun invoke(): AgoraPlayerServices {
        return callbacks.getKoinScope().get(AgoraPlayerServices::class, qualifier, parameters)
    }
}
