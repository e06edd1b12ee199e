package com.calvemex.lite.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

/**
 * A context whose resources use the given language.
 */
class MyContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {
        /**
         * A null or blank language leaves the context's own locale in place.
         */
        fun wrap(context: Context, language: String?): ContextWrapper {
            if (language.isNullOrBlank()) return MyContextWrapper(context)
            val locale = Locale(language)
            Locale.setDefault(locale)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            return MyContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
