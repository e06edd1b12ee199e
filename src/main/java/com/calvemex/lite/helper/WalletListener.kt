/*
 * Callback interface with two no-argument hooks, one for gold, one for diamonds.
 */
package com.calvemex.lite.helper

interface WalletListener {
    fun changeGoldNum()
    fun changeDiamondNum()
}
