/*
 * Koin definition returning a UserProfileViewModel built with no arguments. Both the resolving
 * scope and the injection parameters go unused here.
 */
package com.calvemex.lite.di

import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object UserProfileViewModelDefinition: Function2<Scope, ParametersHolder, UserProfileViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UserProfileViewModel {
        return UserProfileViewModel()
    }

}
