package com.calvemex.lite.ui.activity.home

/**
 * fetchUserStates passes this same name as a literal, not this constant.
 */
private const val TAG = "UserProfileViewModel"
