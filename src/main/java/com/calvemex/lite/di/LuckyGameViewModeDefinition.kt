/*
 * Koin definition that constructs a LuckyGameViewMode, whose name stands as written, with no
 * arguments. The scope and the parameters are not consulted.
 */
package com.calvemex.lite.di

import com.calvemex.lite.ui.fragment.moregames.LuckyGameViewMode
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object LuckyGameViewModeDefinition : Function2<Scope, ParametersHolder, LuckyGameViewMode> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LuckyGameViewMode {
        return LuckyGameViewMode()
    }

}
