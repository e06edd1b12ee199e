/*
 * Two callbacks: one receives a tapped ModelAudio, the other, startDeleting, takes nothing.
 */
package com.calvemex.lite.ui.adapter

import com.calvemex.lite.network.data.ModelAudio

interface OnItemClickListener {
    fun onItemClick(modelAudio: ModelAudio)

    fun startDeleting()
}
