package com.calvemex.lite.ui.fragment.profile

/**
 * The log tag is kept to 23 characters, the tag limit on older Android releases.
 */
private const val TAG = "UserProfileImagesAndDia"
