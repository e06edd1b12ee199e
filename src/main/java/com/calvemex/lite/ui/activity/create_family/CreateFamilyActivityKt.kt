/*
 * Defines a private tag constant that is visible only inside this file.
 */
package com.calvemex.lite.ui.activity.create_family

private const val TAG = "CreateFamilyActivity"
