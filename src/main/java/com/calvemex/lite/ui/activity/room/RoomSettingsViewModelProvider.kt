package com.calvemex.lite.ui.activity.room

import android.content.ComponentCallbacks
import com.calvemex.lite.ui.activity.room_settings.RoomSettingsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Each invoke resolves RoomSettingsViewModel afresh from the component's Koin scope; this class
 * caches nothing.
 */
class RoomSettingsViewModelProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
) : Function0<Any> by {
    callbacks.getKoinScope().get(
        RoomSettingsViewModel::class,
        qualifier,
        parameters
    )
}
