/*
 * Koin definition that returns a ChangePasswordViewModel built by its no-argument constructor.
 * Nothing is resolved from the scope and the supplied parameters go unused.
 */
package com.calvemex.lite.di

import com.calvemex.lite.ui.fragment.change_password.ChangePasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object ChangePasswordViewModelDefinition :
    Function2<Scope, ParametersHolder, ChangePasswordViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangePasswordViewModel {
        return ChangePasswordViewModel()
    }

}
