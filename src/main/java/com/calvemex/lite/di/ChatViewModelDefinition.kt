/*
 * Koin definition producing a ChatViewModel with its no-argument constructor. It ignores the scope
 * and any parameters passed at injection.
 */
package com.calvemex.lite.di

import com.calvemex.lite.ui.activity.chat.ChatViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object ChatViewModelDefinition : Function2<Scope, ParametersHolder, ChatViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder) =
       ChatViewModel()

}
