/*
 * Koin definition producing a SearchViewModel with its no-argument constructor. The scope and
 * injection parameters are ignored.
 */
package com.calvemex.lite.di

import com.calvemex.lite.ui.fragment.search.SearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchViewModelDefinition :
    Function2<Scope, ParametersHolder, SearchViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SearchViewModel()
}
