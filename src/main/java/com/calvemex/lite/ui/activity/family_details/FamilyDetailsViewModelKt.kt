/*
 * Declares one string constant named TAG, visible only within this file.
 */
package com.calvemex.lite.ui.activity.family_details

private const val TAG = "FamilyDetailsViewModel"
