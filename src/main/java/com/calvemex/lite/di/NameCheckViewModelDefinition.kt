/*
 * Koin definition that creates a NameCheckViewModel through its no-argument constructor. Nothing
 * comes from the scope, and the supplied parameters go unused.
 */
package com.calvemex.lite.di

import com.calvemex.lite.ui.fragment.check_name.NameCheckViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NameCheckViewModelDefinition :
    Function2<Scope, ParametersHolder, NameCheckViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): NameCheckViewModel {
        return NameCheckViewModel()
    }

}
