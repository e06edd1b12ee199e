/*
 * Koin definition that returns a PostAMomentViewModel made with no arguments. The scope and the
 * parameters are left unused.
 */
package com.calvemex.lite.di

import com.calvemex.lite.ui.fragment.post_a_moment.PostAMomentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PostAMomentViewModelDefinition :
    Function2<Scope, ParametersHolder, PostAMomentViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PostAMomentViewModel()
}
