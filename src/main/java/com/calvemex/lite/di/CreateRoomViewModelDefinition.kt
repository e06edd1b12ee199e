/*
 * Koin definition that returns a CreateRoomViewModel made with no arguments. The scope and
 * parameters Koin passes in are not used in building it.
 */
package com.calvemex.lite.di

import com.calvemex.lite.ui.activity.create_room.CreateRoomViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateRoomViewModelDefinition : Function2<Scope, ParametersHolder, CreateRoomViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateRoomViewModel {
        return CreateRoomViewModel()
    }
}
