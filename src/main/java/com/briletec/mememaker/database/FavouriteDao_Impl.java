/*
 * Room DAO for the FavouriteMemes table. Each write wraps its callable in CoroutinesRoom.execute
 * inside a transaction and returns under Kotlin's suspend convention, either the result or the
 * suspended marker. observeMemes instead returns a Flow that reruns its query whenever Room
 * reports the table changed.
 */
package com.briletec.mememaker.database;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.briletec.mememaker.models.MemeFavouriteModel;

import handlers.FocusRequestEffect;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.database.FavouriteWriteCallable;
import app.database.MemeDeletionOrUpdateAdapter;
import app.database.MemeInsertionAdapter;

public final class FavouriteDao_Impl implements FavouriteDao {
    public final RoomDatabase database;
    public final MemeDeletionOrUpdateAdapter deletionAdapter;
    public final Converters converters = new Converters();
    public final EntityUpsertionAdapter upsertionAdapter;

    public FavouriteDao_Impl(@NonNull final RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.deletionAdapter = new MemeDeletionOrUpdateAdapter(this, roomDatabase, 0);
        // The upsertion adapter tries the insert adapter first and falls back to the update
        // adapter when the insert hits a unique-key conflict.
        this.upsertionAdapter = new EntityUpsertionAdapter(new MemeInsertionAdapter(this, roomDatabase, 0), new MemeDeletionOrUpdateAdapter(this, roomDatabase, 1));
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteMeme(MemeFavouriteModel memeFavouriteModel, Continuation<? super Unit> continuation) {
        // Variant 0 of FavouriteWriteCallable backs deleteMeme and 1 backs insertMeme; true runs
        // the callable inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new FavouriteWriteCallable(this, memeFavouriteModel, 0), continuation);
    }

    @Override
    public Object insertMeme(MemeFavouriteModel memeFavouriteModel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new FavouriteWriteCallable(this, memeFavouriteModel, 1), continuation);
    }

    @Override
    public Object insertMemes(List<MemeFavouriteModel> list, Continuation<? super Unit> continuation) {
        // Passing the whole list to one callable puts every row in a single transaction rather
        // than one per row.
        return CoroutinesRoom.execute(this.database, true, new FocusRequestEffect(this, list, 12), continuation);
    }

    @Override
    public Flow<List<MemeFavouriteModel>> observeMemes() {
        // The table array tells Room which invalidations rerun the query; false means each read
        // runs outside a transaction, and the query binds no arguments.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"FavouriteMemes"}, new FocusRequestEffect(this, RoomSQLiteQuery.acquire("SELECT * FROM FavouriteMemes", 0), 13));
    }
}
