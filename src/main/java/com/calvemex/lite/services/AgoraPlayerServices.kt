package com.calvemex.lite.services

private const val TAG = "AgoraPlayerServices"
/**
 * Id for this service's notification; reusing it elsewhere would replace that notification.
 */
private const val NOTIFICATION_ID = 23
