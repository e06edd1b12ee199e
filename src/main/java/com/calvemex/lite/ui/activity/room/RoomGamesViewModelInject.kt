package com.calvemex.lite.ui.activity.room

import android.content.ComponentCallbacks
import com.calvemex.lite.ui.fragment.home.GamesViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RoomGamesViewModelInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> GamesViewModel) {

    /**
     * Each call asks the Koin scope again; a null parameters lambda supplies none.
     */
    override fun invoke(): GamesViewModel = callbacks.getKoinScope().get(qualifier, parameters)
}
