/*
 * Supplies a Koin definition function whose invoke builds a new RoomSettingsViewModel each time,
 * ignoring both the scope and the passed parameters.
 */
package com.calvemex.lite.di

import com.calvemex.lite.ui.activity.room_settings.RoomSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory to create RoomSettingsViewModel
 */
internal object RoomSettingsViewModelFactory : Function2<Scope, ParametersHolder, RoomSettingsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RoomSettingsViewModel {
        return RoomSettingsViewModel()
    }
}
