/*
 * Koin definition that creates a CreateFamilyViewModel through its no-argument constructor.
 * Nothing is resolved from the scope and the injection parameters are ignored.
 */
package com.calvemex.lite.di

import com.calvemex.lite.ui.activity.create_family.CreateFamilyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object CreateFamilyViewModelDefinition :
    Function2<Scope, ParametersHolder, CreateFamilyViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CreateFamilyViewModel()
}
