/*
 * Room open-helper delegate for a version 3 schema with two identically shaped tables,
 * FavouriteMemes and SearchMemes. Room calls createAllTables on a fresh database, dropAllTables on
 * a destructive rebuild, onPreMigrate and onPostMigrate around migrations, and onValidateSchema to
 * compare the live tables with the expected layout. onCreate and onOpen notify the callbacks
 * registered on MemesDataBase_Impl, and onOpen first stores the opened database there and starts
 * its invalidation tracker.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.briletec.mememaker.database.MemesDataBase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class MemesDatabaseCallback extends RoomOpenHelper.Delegate {
    /**
     * Owning database; its callback lists and stored database handle are read and written through
     * static accessors on MemesDataBase_Impl.
     */
    public final MemesDataBase_Impl memesDatabase;

    public MemesDatabaseCallback(MemesDataBase_Impl memesDataBase_Impl) {
        // 3 is the schema version handed to RoomOpenHelper.Delegate, which Room compares with the
        // stored database version to decide whether to migrate.
        super(3);
        this.memesDatabase = memesDataBase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Both tables share the same 13 columns with id as primary key; the NOT NULL markings here
        // must agree with the notNull flags checked in onValidateSchema, or validation fails.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `FavouriteMemes` (`id` INTEGER NOT NULL, `date` REAL, `image` TEXT, `imageUri` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `categoryId` INTEGER, `category` TEXT, `inFavorite` INTEGER NOT NULL, `textCoordinates` TEXT, `topSpacing` INTEGER NOT NULL, `bottomSpacing` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SearchMemes` (`id` INTEGER NOT NULL, `date` REAL, `image` TEXT, `imageUri` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `categoryId` INTEGER, `category` TEXT, `inFavorite` INTEGER NOT NULL, `textCoordinates` TEXT, `topSpacing` INTEGER NOT NULL, `bottomSpacing` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // INSERT OR REPLACE keeps a single row with id 42, whose identity hash Room reads back on
        // later opens to detect schema changes.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '17b86693f812351d637da5954b858b68')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        List list;
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `FavouriteMemes`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `SearchMemes`");
        // Tables are dropped first, then every registered callback is told of the destructive
        // migration; a null list skips notification.
        list = MemesDataBase_Impl.getmCallbacks(this.memesDatabase);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        List list;
        // Only notifies create callbacks; the tables were already made by createAllTables.
        list = MemesDataBase_Impl.getmCallbacksForCreate(this.memesDatabase);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        List list;
        // The database is stored and the invalidation tracker initialised before the open
        // callbacks run, so callbacks find both already set.
        MemesDataBase_Impl.setmDatabase(this.memesDatabase, supportSQLiteDatabase);
        this.memesDatabase.internalInitInvalidationTracker(supportSQLiteDatabase);
        list = MemesDataBase_Impl.getmCallbacksForOpen(this.memesDatabase);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes any FTS sync triggers before a migration runs; onPostMigrate does nothing
        // afterwards.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Expected layout for FavouriteMemes: each Column gives name, SQL type, notNull,
        // primary-key position (1 for id, 0 otherwise), no default value and a created-from value
        // of 1; the two empty sets mean no foreign keys and no indices.
        HashMap hashMap = new HashMap(13);
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("date", new TableInfo.Column("date", "REAL", false, 0, null, 1));
        hashMap.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        hashMap.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, 0, null, 1));
        hashMap.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        hashMap.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        hashMap.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, 1));
        hashMap.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
        hashMap.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        hashMap.put("inFavorite", new TableInfo.Column("inFavorite", "INTEGER", true, 0, null, 1));
        hashMap.put("textCoordinates", new TableInfo.Column("textCoordinates", "TEXT", false, 0, null, 1));
        hashMap.put("topSpacing", new TableInfo.Column("topSpacing", "INTEGER", true, 0, null, 1));
        hashMap.put("bottomSpacing", new TableInfo.Column("bottomSpacing", "INTEGER", true, 0, null, 1));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("FavouriteMemes", hashMap, hashSet, hashSet2);
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "FavouriteMemes");
        if (!tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false, "FavouriteMemes(com.briletec.mememaker.models.MemeFavouriteModel).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        // SearchMemes is checked the same way with an identical column map, but only after
        // FavouriteMemes passed, so only the first mismatching table is reported.
        HashMap hashMap2 = new HashMap(13);
        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("date", new TableInfo.Column("date", "REAL", false, 0, null, 1));
        hashMap2.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        hashMap2.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, 0, null, 1));
        hashMap2.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        hashMap2.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        hashMap2.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, 1));
        hashMap2.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
        hashMap2.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        hashMap2.put("inFavorite", new TableInfo.Column("inFavorite", "INTEGER", true, 0, null, 1));
        hashMap2.put("textCoordinates", new TableInfo.Column("textCoordinates", "TEXT", false, 0, null, 1));
        hashMap2.put("topSpacing", new TableInfo.Column("topSpacing", "INTEGER", true, 0, null, 1));
        hashMap2.put("bottomSpacing", new TableInfo.Column("bottomSpacing", "INTEGER", true, 0, null, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        TableInfo tableInfo2 = new TableInfo("SearchMemes", hashMap2, hashSet3, hashSet4);
        TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "SearchMemes");
        if (!tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(false, "SearchMemes(com.briletec.mememaker.models.MemeSearchModel).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
