package com.calvemex.lite.ui.activity.room

private const val TAG = "ChairsOPKHelper"
