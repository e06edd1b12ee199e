/*
 * Room entity for a stored user row in the user table.
 */
package com.calvemex.lite.network.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * userId is stored in column identity and is the primary key without autoGenerate, so callers must
 * supply it.
 */
@Entity(tableName = "user")
data class UserTable(@PrimaryKey @ColumnInfo(name = "identity") var userId: Int, val gender: String, var currentProfileImageUrl: String, var name: String)
