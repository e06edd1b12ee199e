/*
 * Contract for a PK animation that starts, resets, and shows a no-win or win result.
 */
package com.calvemex.lite.ui.fragment.chairs

interface PkSvgaActions {
    fun start()
    fun reset()
    fun setNoWin(
        topPlayer1: Int,
        topPlayer2: Int,
        topTrend1: Int,
        topTrend2: Int
    )

    fun setWin(
        topPlayer1: Int,
        trenders: ArrayList<Int>
    )
}
