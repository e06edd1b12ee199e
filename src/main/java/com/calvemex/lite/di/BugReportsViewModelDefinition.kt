/*
 * Koin definition that constructs a BugReportsViewModel with no arguments. Neither the scope nor
 * the parameters passed in by Koin are read.
 */
package com.calvemex.lite.di

import com.calvemex.lite.ui.fragment.bug_reports.BugReportsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object BugReportsViewModelDefinition : Function2<Scope, ParametersHolder, BugReportsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BugReportsViewModel {
        return BugReportsViewModel()
    }
}
