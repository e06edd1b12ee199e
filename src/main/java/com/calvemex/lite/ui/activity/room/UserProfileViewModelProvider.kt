package com.calvemex.lite.ui.activity.room

import android.content.ComponentCallbacks
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Each invoke looks up UserProfileViewModel in the component's Koin scope; nothing is cached here.
 */
class UserProfileViewModelProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
) : Function0<Any> by {
    callbacks.getKoinScope().get(
        UserProfileViewModel::class,
        qualifier,
        parameters
    )
}
