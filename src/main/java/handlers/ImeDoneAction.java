/*
 * When called, runs the statement held by the DAO's insertionAdapter as one update or delete
 * inside a database transaction and returns Unit. The statement is acquired before the transaction
 * begins and released only after the transaction ends. Both steps sit in finally blocks, so a
 * failing update still rolls back and the statement still goes back to the adapter.
 */
package handlers;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.briletec.mememaker.database.SearchMemeDao_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Room callable of SearchMemeDao_Impl.deleteOldSearch (kind 1): runs the trim statement in a transaction.
 */
public final class ImeDoneAction implements Callable<Unit> {
    public final SearchMemeDao_Impl dao;
    public final int kind;

    public ImeDoneAction(SearchMemeDao_Impl dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.insertionAdapter.acquire();
        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.insertionAdapter.release(statement);
        }
    }
}
