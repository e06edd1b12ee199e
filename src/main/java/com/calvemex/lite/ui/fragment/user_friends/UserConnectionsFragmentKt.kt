/*
 * Declares a file-private tag string constant.
 */
package com.calvemex.lite.ui.fragment.user_friends

private const val TAG = "UserConnectionsFragment"
