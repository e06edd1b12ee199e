/*
 * Declares a file-private string constant named TAG for this package.
 */
package com.calvemex.lite.ui.fragment.account_link

private const val TAG = "AccountLinkFragment"
