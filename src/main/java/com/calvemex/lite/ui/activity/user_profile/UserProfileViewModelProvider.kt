/*
 * Resolves UserProfileViewModel from the Koin scope of the given component on every invoke call,
 * passing the stored qualifier and the optional parameter supplier through. The result is returned
 * typed only as Any?.
 */
package com.calvemex.lite.ui.activity.user_profile

import android.content.ComponentCallbacks

import com.calvemex.lite.ui.activity.home.UserProfileViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserProfileViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) :  () -> Any? {
    override fun invoke(): Any? {
       return callbacks.getKoinScope().get(UserProfileViewModel::class, qualifier, function)
    }
}
