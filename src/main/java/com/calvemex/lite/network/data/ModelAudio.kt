package com.calvemex.lite.network.data

class ModelAudio(
    val id: Int?=null,
    var audioTitle: String? = null,
    var audioArtist: String? = null,
    var audioUri: String? = null,
    var audioDuration: String? = null
) {

    /**
     * This is not a constructor argument, so every new instance starts unselected.
     */
    var selected: Boolean = false



}
