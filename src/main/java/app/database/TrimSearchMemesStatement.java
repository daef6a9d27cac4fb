/*
 * Reusable Room statement that keeps only the 20 SearchMemes rows with the latest date and deletes
 * the rest.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TrimSearchMemesStatement extends SharedSQLiteStatement {
    public TrimSearchMemesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // NULL dates sort last under DESC, so those rows are the first removed.
        return "DELETE FROM SearchMemes WHERE SearchMemes.id NOT IN (SELECT SearchMemes.id FROM SearchMemes ORDER BY SearchMemes.date DESC LIMIT 20)";
    }
}
