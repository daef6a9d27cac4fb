package app.database;

import androidx.room.RoomDatabase;

import com.briletec.mememaker.database.FavouriteDao_Impl;
import com.briletec.mememaker.models.MemeFavouriteModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Callable for transactional writes of a favourite meme.
 *
 * <p>Kind 0 passes the entity to the DAO's deletion adapter, any other kind
 * upserts it; both run inside {@code beginTransaction() … endTransaction()}.
 */
public final class FavouriteWriteCallable implements Callable<Unit> {

	public final int kind;
	public final FavouriteDao_Impl dao;
	public final MemeFavouriteModel entity;

	public FavouriteWriteCallable(final FavouriteDao_Impl dao,
	                              final MemeFavouriteModel entity,
	                              final int kind) {
		this.kind = kind;
		this.dao = dao;
		this.entity = entity;
	}

	/**
	 * Executes the write within a single database transaction.
	 *
	 * @return {@link Unit#INSTANCE} once the transaction was marked successful.
	 */
	public final Unit write() {
		switch (kind) {
			case 0: {
				final RoomDatabase database = dao.database;
				database.beginTransaction();
				try {
					dao.deletionAdapter.handle(entity);
					// Marked successful only after the write returns. If the write throws,
					// endTransaction runs without the mark and the transaction is rolled back.
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					// Always runs, so the transaction is closed on both success and failure.
					database.endTransaction();
				}
			}
			default: {
				final RoomDatabase database = dao.database;
				database.beginTransaction();
				try {
					dao.upsertionAdapter.upsert(entity);
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
		}
	}

	@Override
	public Unit call() {
		// Both branches call write(), which switches on kind itself: 0 deletes and any other kind
		// upserts.
		switch (kind) {
			case 0:
				return write();
			default:
				return write();
		}
	}
}
