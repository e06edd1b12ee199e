/*
 * Maps audio tracks to the Room table audio_db; a null id lets Room auto-generate the key, stored
 * in column identity, and selected is declared outside the constructor.
 */
package com.calvemex.lite.network.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "audio_db")
class ModelAudio(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "identity") val id: Int?=null,
    var audioTitle: String? = null,
    var audioArtist: String? = null,
    var audioUri: String? = null,
    var audioDuration: String? = null
) {

    var selected: Boolean = false



}
