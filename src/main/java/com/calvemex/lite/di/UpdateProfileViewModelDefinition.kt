/*
 * Koin definition that creates an UpdateProfileViewModel through its no-argument constructor.
 * Nothing is resolved from the scope, and the parameters Koin passes are not read.
 */
package com.calvemex.lite.di

import com.calvemex.lite.ui.activity.login.ui.register.UpdateProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object UpdateProfileViewModelDefinition : Function2<Scope, ParametersHolder, UpdateProfileViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) : UpdateProfileViewModel{
        return UpdateProfileViewModel()
    }
}
