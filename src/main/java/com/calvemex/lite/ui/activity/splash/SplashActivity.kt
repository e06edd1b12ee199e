package com.calvemex.lite.ui.activity.splash

/**
 * File-private, so it does not clash with LoginViewModel's TAG.
 */
private const val TAG = "SplashActivity"
