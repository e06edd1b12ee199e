/*
 * Koin definition returning a LoginViewModel made with no arguments. It ignores the scope and the
 * parameters passed in.
 */
package com.calvemex.lite.di

import com.calvemex.lite.ui.activity.splash.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViewModelDefinition : Function2<Scope, ParametersHolder, LoginViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoginViewModel()

}
