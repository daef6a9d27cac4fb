/*
 * Room table SearchMemes, storing MemeModel's fields as flattened columns keyed by id.
 */
package com.briletec.mememaker.models

import androidx.room.Embedded
import androidx.room.Entity

@Entity(
    tableName = "SearchMemes",
    primaryKeys = ["id"]
)
data class MemeSearchModel(
    @Embedded
    val memeModel: MemeModel
)
