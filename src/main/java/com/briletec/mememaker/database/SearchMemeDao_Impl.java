/*
 * Room DAO for the SearchMemes table. Writes run as transactional callables through
 * CoroutinesRoom.execute, and the read returns every search row newest first on a cancellable
 * query outside a transaction.
 */
package com.briletec.mememaker.database;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.briletec.mememaker.models.MemeSearchModel;

import handlers.FocusRequestEffect;
import handlers.ImeDoneAction;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.database.MemeDeletionOrUpdateAdapter;
import app.database.MemeInsertionAdapter;
import app.database.TrimSearchMemesStatement;

public final class SearchMemeDao_Impl implements SearchMemeDao {
    public final RoomDatabase database;
    public final TrimSearchMemesStatement insertionAdapter;
    public final Converters converters = new Converters();
    public final EntityUpsertionAdapter upsertionAdapter;

    public SearchMemeDao_Impl(@NonNull final RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new TrimSearchMemesStatement(roomDatabase);
        // Insert adapter variant 1 and update adapter variant 2 pair up so an upsert updates a row
        // whose id already exists instead of failing.
        this.upsertionAdapter = new EntityUpsertionAdapter(new MemeInsertionAdapter(this, roomDatabase, 1), new MemeDeletionOrUpdateAdapter(this, roomDatabase, 2));
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteOldSearch(Continuation<? super Unit> continuation) {
        // Runs ImeDoneAction variant 1 inside a write transaction and yields no rows.
        return CoroutinesRoom.execute(this.database, true, new ImeDoneAction(this, 1), continuation);
    }

    @Override
    public Object searchMemes(Continuation<? super List<MemeSearchModel>> continuation) {
        // The cancellation signal lets cancelling the calling coroutine abort the query; in
        // SQLite, rows with a NULL date sort last under DESC.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new FocusRequestEffect(this, RoomSQLiteQuery.acquire("SELECT * FROM SearchMemes ORDER BY SearchMemes.date DESC", 0), 16), continuation);
    }

    @Override
    public Object upsertMeme(MemeSearchModel memeSearchModel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new FocusRequestEffect(this, memeSearchModel, 14), continuation);
    }

    @Override
    public Object upsertMemes(List<MemeSearchModel> list, Continuation<? super Unit> continuation) {
        // The whole list is upserted inside one transaction, whereas upsertMeme opens one per
        // call.
        return CoroutinesRoom.execute(this.database, true, new FocusRequestEffect(this, list, 15), continuation);
    }
}
