/*
 * Koin definition that creates a BlackListViewModel through its no-argument constructor whenever
 * Koin invokes it, ignoring both the scope and the parameters.
 */
package com.calvemex.lite.di

import com.calvemex.lite.ui.fragment.black_list.BlackListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object BlackListViewModelDefinition :
    Function2<Scope, ParametersHolder, BlackListViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        BlackListViewModel()


}
