/*
 * Builds the single Room database and hands out its DAOs, pairing it with a shared Mutex that
 * starts locked. The database's open callback releases that lock, so any code waiting on the same
 * Mutex stays suspended until the database has been opened. A migration from version 1 to 2 adds
 * two spacing columns to the Memes table.
 */
package com.briletec.mememaker.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.briletec.mememaker.database.FavouriteDao
import com.briletec.mememaker.database.MemesDataBase
import com.briletec.mememaker.database.SearchMemeDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideDataBase(
        @ApplicationContext context: Context,
        mutex: Mutex
    ): MemesDataBase {

        // Room calls onOpen once the database connection is opened, which is the moment waiters on
        // the injected Mutex may proceed.
        val callback = object : RoomDatabase.Callback() {
            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
                mutex.unlock()
            }
        }

        // Both new columns need DEFAULT 0 because SQLite refuses a NOT NULL column on an existing
        // table without a default, and old rows get 0.
        val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Memes ADD COLUMN topSpacing INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE Memes ADD COLUMN bottomSpacing INTEGER NOT NULL DEFAULT 0")
            }
        }

        // The file lives under app external storage; if that directory is unavailable it falls
        // back to the app's internal database directory.
        return Room
            .databaseBuilder(
                context.applicationContext,
                MemesDataBase::class.java, context.getExternalFilesDir("database")?.let { "${it.absolutePath}/memes.db" } ?: "memes.db"
            )
            .addMigrations(migration1To2)
            .addCallback(callback)
            .build()
    }

    /**
     * Created already locked (true) so lockers suspend until the database callback unlocks it;
     * Singleton makes provideDataBase and every other consumer share this one instance.
     */
    @Provides
    @Singleton
    fun provideDatabaseSyncWrapper() = Mutex(true)

    @Provides
    fun provideSearchMemeDao(database: MemesDataBase): SearchMemeDao {
        return database.searchMemesDao()
    }

    @Provides
    fun provideTaskDao(database: MemesDataBase): FavouriteDao {
        return database.favouriteMemesDao()
    }
}
