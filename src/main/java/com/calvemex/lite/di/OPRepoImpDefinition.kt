/*
 * Koin definition that builds OPRepoImp with no arguments. PkViewModelDefinition resolves this
 * type from the scope, so PkViewModel injection depends on this definition being registered.
 */
package com.calvemex.lite.di

import com.calvemex.lite.ui.activity.room.pk_settings.OPRepoImp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OPRepoImpDefinition :
    Function2<Scope, ParametersHolder, OPRepoImp> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OPRepoImp {
        return OPRepoImp()
    }
}
