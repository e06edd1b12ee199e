/*
 * Koin definition that creates a WalletViewModel with no arguments. It ignores both scope and
 * parameters.
 */
package com.calvemex.lite.di

import com.calvemex.lite.ui.fragment.wallet.WalletViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WalletViewModelDefinition : Function2<Scope, ParametersHolder, WalletViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = WalletViewModel()
}
