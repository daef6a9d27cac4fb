/*
 * Room entity storing favourite memes, flattening MemeModel's columns into FavouriteMemes.
 */
package com.briletec.mememaker.models

import androidx.room.Embedded
import androidx.room.Entity

/**
 * The id key column comes from the embedded MemeModel.
 */
@Entity(tableName = "FavouriteMemes", primaryKeys = ["id"])
data class MemeFavouriteModel(
    @Embedded
    val memeModel: MemeModel
)
