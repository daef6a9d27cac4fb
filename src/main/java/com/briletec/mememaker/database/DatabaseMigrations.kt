/*
 * Auto-migration spec that renames table Memes to FavouriteMemes when moving from schema 2 to 3.
 */
package com.briletec.mememaker.database

import androidx.room.RenameTable
import androidx.room.migration.AutoMigrationSpec

object DatabaseMigrations {

    @RenameTable(
        fromTableName = "Memes",
        toTableName = "FavouriteMemes"
    )
    class Schema2to3 : AutoMigrationSpec
}
