/*
 * Holds a log tag that is private to this file.
 */
package com.calvemex.lite.ui.activity.login

private const val TAG = "LoginActivity"
