/*
 * Declares a file-private log tag constant for this package.
 */
package com.calvemex.lite.ui.activity.create_family

private const val TAG: String = "FamilyDetailsViewModel"
