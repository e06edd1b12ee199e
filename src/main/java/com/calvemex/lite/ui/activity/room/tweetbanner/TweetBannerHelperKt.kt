package com.calvemex.lite.ui.activity.room.tweetbanner

/**
 * Private to this file, so it cannot clash with other TAG constants in the package.
 */
private const val TAG = "TweetBannerHelper"
