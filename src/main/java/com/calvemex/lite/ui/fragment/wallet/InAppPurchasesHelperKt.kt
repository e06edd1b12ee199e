/*
 * Holds only a file-private log tag constant.
 */
package com.calvemex.lite.ui.fragment.wallet

private const val TAG = "InAppPurchasesHelper"
