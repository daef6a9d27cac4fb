/*
 * Room database for the favourite and search meme tables at schema version 3, with Converters
 * applied to every entity.
 */
package com.briletec.mememaker.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.briletec.mememaker.models.MemeFavouriteModel
import com.briletec.mememaker.models.MemeSearchModel

@TypeConverters(Converters::class)
@Database(
    entities = [MemeFavouriteModel::class, MemeSearchModel::class],
    version = 3,
    exportSchema = true,
    autoMigrations = [
        AutoMigration(from = 2, to = 3, spec = DatabaseMigrations.Schema2to3::class)
    ]
)
abstract class MemesDataBase : RoomDatabase() {

    abstract fun favouriteMemesDao(): FavouriteDao

    abstract fun searchMemesDao(): SearchMemeDao

}
