/*
 * Koin definition that creates a JoiningRoomViewModel through its no-argument constructor. Neither
 * the resolving scope nor the injection parameters take part in building it.
 */
package com.calvemex.lite.di

import com.calvemex.lite.base.JoiningRoomViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object JoiningRoomViewModelDefinition :
    Function2<Scope, ParametersHolder, JoiningRoomViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): JoiningRoomViewModel {
        return JoiningRoomViewModel()
    }

}
