/*
 * Upgrades the schema from version 2 to 3: adds the SearchMemes table, moves every row of Memes
 * into a rebuilt table renamed FavouriteMemes, then hands the database to Schema2to3 for its
 * post-migration step.
 */
package com.briletec.mememaker.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration2to3 extends Migration {
    public final DatabaseMigrations.Schema2to3 schema2to3 = new DatabaseMigrations.Schema2to3();

    public Migration2to3() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF NOT EXISTS leaves an existing SearchMemes table untouched rather than failing.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SearchMemes` (`id` INTEGER NOT NULL, `date` REAL, `image` TEXT, `imageUri` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `categoryId` INTEGER, `category` TEXT, `inFavorite` INTEGER NOT NULL, `textCoordinates` TEXT, `topSpacing` INTEGER NOT NULL, `bottomSpacing` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `_new_FavouriteMemes` (`id` INTEGER NOT NULL, `date` REAL, `image` TEXT, `imageUri` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `categoryId` INTEGER, `category` TEXT, `inFavorite` INTEGER NOT NULL, `textCoordinates` TEXT, `topSpacing` INTEGER NOT NULL, `bottomSpacing` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Copies all 13 columns by name, so Memes must exist with every one of them; a missing
        // column makes this statement throw.
        supportSQLiteDatabase.execSQL("INSERT INTO `_new_FavouriteMemes` (`id`,`date`,`image`,`imageUri`,`width`,`height`,`rating`,`categoryId`,`category`,`inFavorite`,`textCoordinates`,`topSpacing`,`bottomSpacing`) SELECT `id`,`date`,`image`,`imageUri`,`width`,`height`,`rating`,`categoryId`,`category`,`inFavorite`,`textCoordinates`,`topSpacing`,`bottomSpacing` FROM `Memes`");
        // Dropped only after the copy has read every row.
        supportSQLiteDatabase.execSQL("DROP TABLE `Memes`");
        supportSQLiteDatabase.execSQL("ALTER TABLE `_new_FavouriteMemes` RENAME TO `FavouriteMemes`");
        // Runs last so the post-migration step sees the final FavouriteMemes table.
        this.schema2to3.onPostMigrate(supportSQLiteDatabase);
    }
}
