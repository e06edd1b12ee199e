/*
 * Koin definition that builds a PkViewModel around the OPRepoImp resolved from the same scope.
 * Injection fails if OPRepoImpDefinition is not registered in a module Koin can reach.
 */
package com.calvemex.lite.di

import com.calvemex.lite.ui.activity.room.pk_settings.OPRepoImp
import com.calvemex.lite.ui.activity.room.pk_settings.PkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PkViewModelDefinition :
    Function2<Scope, ParametersHolder, PkViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PkViewModel {
        val repo = scope.get<OPRepoImp>()
        return PkViewModel(repo)
    }
}
