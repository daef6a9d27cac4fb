/*
 * Room database holding the FavouriteMemes and SearchMemes tables. It creates each DAO lazily,
 * once per database, builds the open helper around a MemesDatabaseCallback for this instance,
 * lists Migration2to3 as its automatic migration, and can wipe both tables.
 */
package com.briletec.mememaker.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.MemesDatabaseCallback;

public final class MemesDataBase_Impl extends MemesDataBase {
    /**
     * Volatile so a DAO published by one thread is fully visible to threads that read it without
     * taking the lock.
     */
    public volatile FavouriteDao_Impl favouriteDao;
    public volatile SearchMemeDao_Impl searchMemeDao;

    // Accessors that let the open helper delegate reach the protected state of RoomDatabase.
    public static List getCallbacks(MemesDataBase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksOf(MemesDataBase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(MemesDataBase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List callbackListOf(MemesDataBase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, before any
        // work is done.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, if one
            // statement throws, neither is.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `FavouriteMemes`");
            writableDatabase.execSQL("DELETE FROM `SearchMemes`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs even when a delete throws, so the rollback, checkpoint and
            // inTransaction check happen on failure too.
            super.endTransaction();
            // A full WAL checkpoint copies the log back into the main file before VACUUM; the
            // cursor is closed at once since only the side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an enclosing
            // transaction is still open after this one ends.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views; any table a DAO Flow watches must be
        // in this name array, or its changes are never reported.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"FavouriteMemes", "SearchMemes"});
    }

    @NonNull
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        return databaseConfiguration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name)
                        .callback(new RoomOpenHelper(databaseConfiguration, new MemesDatabaseCallback(this), "17b86693f812351d637da5954b858b68", "d9393ee6b5ad62e355f8d0401cef3d45")).build());
    }

    @Override
    public FavouriteDao favouriteMemesDao() {
        FavouriteDao_Impl favouriteDao_Impl;
        // Double-checked locking: the fast path skips the lock once the DAO is set, and the second
        // null check inside stops two racing threads from each building one.
        if (this.favouriteDao != null) {
            return this.favouriteDao;
        }
        synchronized (this) {
            if (this.favouriteDao == null) {
                this.favouriteDao = new FavouriteDao_Impl(this);
            }
            favouriteDao_Impl = this.favouriteDao;
        }
        return favouriteDao_Impl;
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        ArrayList<Migration> list = new ArrayList<>();
        list.add(new Migration2to3());
        return list;
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, so the spec map given to getAutoMigrations is never read.
        return new HashSet();
    }

    @Override
    public Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Neither DAO needs type converters, matching the empty lists from their
        // getRequiredConverters.
        hashMap.put(FavouriteDao.class, Collections.emptyList());
        hashMap.put(SearchMemeDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public SearchMemeDao searchMemesDao() {
        SearchMemeDao_Impl searchMemeDao_Impl;
        if (this.searchMemeDao != null) {
            return this.searchMemeDao;
        }
        synchronized (this) {
            if (this.searchMemeDao == null) {
                this.searchMemeDao = new SearchMemeDao_Impl(this);
            }
            searchMemeDao_Impl = this.searchMemeDao;
        }
        return searchMemeDao_Impl;
    }

    public static List getmCallbacks(MemesDataBase_Impl db) {
        return db.mCallbacks;
    }

    public static List getmCallbacksForCreate(MemesDataBase_Impl db) {
        return db.mCallbacks;
    }

    public static List getmCallbacksForOpen(MemesDataBase_Impl db) {
        return db.mCallbacks;
    }

    public static void setmDatabase(MemesDataBase_Impl db, SupportSQLiteDatabase database) {
        db.mDatabase = database;
    }

    @Override
    public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase database) {
        super.internalInitInvalidationTracker(database);
    }
}
