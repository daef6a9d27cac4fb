/*
 * Runs one Room DAO operation, chosen by kind, when called: either an upsert through the DAO's
 * upsertion adapter inside a transaction, or a query whose rows are mapped one by one into meme
 * models. The DAO is held in target and the operation's input in payload, which is a list, a
 * single entity or a RoomSQLiteQuery. Both read kinds share one mapping routine, and only the flag
 * passed to it decides whether each MemeModel is wrapped as a favourite or as a search result.
 * Each call opens and closes its own transaction or cursor.
 */
package handlers;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.briletec.mememaker.database.Converters;
import com.briletec.mememaker.database.FavouriteDao_Impl;
import com.briletec.mememaker.database.SearchMemeDao_Impl;
import com.briletec.mememaker.models.MemeFavouriteModel;
import com.briletec.mememaker.models.MemeModel;
import com.briletec.mememaker.models.MemeSearchModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Room callable of the meme DAOs, by kind: 12 upserts a list of favourites, 13 reads the favourites,
 * 14 upserts one search meme, 15 a list of them, 16 reads the search memes.
 */
public final class FocusRequestEffect implements Callable {
    /**
     * Selects the branch in call: 12 to 15 each have their own case, and every other value, 16
     * included, falls through to the search-meme query.
     */
    public final int kind;
    /**
     * The DAO the work runs on. call casts it to FavouriteDao_Impl for kinds 12 and 13 and to
     * SearchMemeDao_Impl otherwise, so a DAO of the wrong type fails with ClassCastException.
     */
    public final Object target;
    /**
     * Input of the operation: a List for kinds 12 and 15, one entity for 14, and a RoomSQLiteQuery
     * for the read kinds.
     */
    public final Object payload;

    /**
     * The argument order differs from the field order: the DAO comes first, the payload second and
     * the kind last.
     */
    public FocusRequestEffect(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 12: {
                FavouriteDao_Impl dao = (FavouriteDao_Impl) target;
                return upsert(dao.database, () -> dao.upsertionAdapter.upsert((List) payload));
            }
            case 13: {
                FavouriteDao_Impl dao = (FavouriteDao_Impl) target;
                return query(dao.database, dao.converters, true);
            }
            case 14: {
                SearchMemeDao_Impl dao = (SearchMemeDao_Impl) target;
                return upsert(dao.database, () -> dao.upsertionAdapter.upsert(payload));
            }
            case 15: {
                SearchMemeDao_Impl dao = (SearchMemeDao_Impl) target;
                return upsert(dao.database, () -> dao.upsertionAdapter.upsert((List) payload));
            }
            default: {
                SearchMemeDao_Impl dao = (SearchMemeDao_Impl) target;
                // The query is released in finally once its rows are read, so it is let go even
                // when mapping a row throws.
                try {
                    return query(dao.database, dao.converters, false);
                } finally {
                    ((RoomSQLiteQuery) payload).release();
                }
            }
        }
    }

    /**
     * Wraps one write in a transaction and returns Unit. If write throws, setTransactionSuccessful
     * is skipped and endTransaction rolls the changes back, so a list upsert that fails part way
     * leaves none of its rows written.
     */
    private static Unit upsert(RoomDatabase database, Runnable write) {
        database.beginTransaction();
        try {
            write.run();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the RoomSQLiteQuery held in payload and builds one model per row. When favourites is
     * true each row becomes a MemeFavouriteModel, otherwise a MemeSearchModel. An empty result
     * yields an empty list, and the cursor is closed in finally on every path.
     */
    private ArrayList query(RoomDatabase database, Converters converters, boolean favourites) {
        Cursor cursor = DBUtil.query(database, (RoomSQLiteQuery) payload, false, null);
        try {
            // Each column index is looked up by name once, before the loop, and a result that
            // lacks any of these thirteen columns throws instead of reading the wrong column.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int image = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int imageUri = CursorUtil.getColumnIndexOrThrow(cursor, "imageUri");
            int width = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int height = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int rating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int categoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int category = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int inFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "inFavorite");
            int textCoordinates = CursorUtil.getColumnIndexOrThrow(cursor, "textCoordinates");
            int topSpacing = CursorUtil.getColumnIndexOrThrow(cursor, "topSpacing");
            int bottomSpacing = CursorUtil.getColumnIndexOrThrow(cursor, "bottomSpacing");
            // Sized to the row count so the list does not regrow while rows are added.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable columns are tested with isNull first so that SQL NULL reaches the model
                // as null rather than as a number. Any nonzero inFavorite becomes true, so 1 maps
                // to true and 0 to false. textCoordinates goes through the converters even when it
                // is null.
                MemeModel meme = new MemeModel(cursor.getInt(id),
                        cursor.isNull(date) ? null : cursor.getDouble(date),
                        cursor.isNull(image) ? null : cursor.getString(image),
                        cursor.isNull(imageUri) ? null : cursor.getString(imageUri),
                        cursor.getInt(width), cursor.getInt(height), cursor.getInt(rating),
                        cursor.isNull(categoryId) ? null : cursor.getInt(categoryId),
                        cursor.isNull(category) ? null : cursor.getString(category),
                        cursor.getInt(inFavorite) != 0,
                        converters.fromTextCoordinates(cursor.isNull(textCoordinates) ? null : cursor.getString(textCoordinates)),
                        cursor.getInt(topSpacing), cursor.getInt(bottomSpacing));
                list.add(favourites ? new MemeFavouriteModel(meme) : new MemeSearchModel(meme));
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
