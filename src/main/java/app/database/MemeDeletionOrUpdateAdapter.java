/*
 * Room prepares the SQL from createQuery once and then calls bind for each entity, so kind must
 * agree with both the entity class and the DAO passed in. Kinds 0 and 1 expect MemeFavouriteModel
 * entities and a FavouriteDao_Impl; any other kind expects MemeSearchModel and SearchMemeDao_Impl,
 * and a mismatch fails with a ClassCastException. The UPDATE statements take 14 placeholders (13
 * SET columns plus the WHERE id), while the DELETE takes one.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briletec.mememaker.database.FavouriteDao_Impl;
import com.briletec.mememaker.database.SearchMemeDao_Impl;
import com.briletec.mememaker.models.MemeFavouriteModel;
import com.briletec.mememaker.models.MemeModel;
import com.briletec.mememaker.models.MemeSearchModel;

/**
 * Deletion / update adapter for the meme tables, selected by {@code kind}.
 *
 * <ul>
 *   <li>kind 0 – deletes a row of {@code FavouriteMemes} by {@code id}.</li>
 *   <li>kind 1 – updates a row of {@code FavouriteMemes}.</li>
 *   <li>any other kind – updates a row of {@code SearchMemes}.</li>
 * </ul>
 */
public final class MemeDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {

	/**
	 * Fixed at construction and checked on every bind and createQuery call, so one adapter
	 * instance always serves one statement.
	 */
	public final int kind;
	/**
	 * Typed as Object because the cast depends on kind; it is only read for its converters when
	 * binding textCoordinates.
	 */
	public final Object dao;

	public MemeDeletionOrUpdateAdapter(Object dao, RoomDatabase database, int kind) {
		super(database);
		this.kind = kind;
		this.dao = dao;
	}

	/**
	 * Kind 0 binds only placeholder 1, the id of the DELETE; kind 1 fills all 14 placeholders of
	 * the FavouriteMemes UPDATE.
	 */
	public final void bindFavourite(SupportSQLiteStatement statement, MemeFavouriteModel model) {
		switch (kind) {
			case 0:
				statement.bindLong(1, model.getMemeModel().getId());
				return;
			default: {
				final MemeModel memeModel = model.getMemeModel();
				statement.bindLong(1, memeModel.getId());
				// The nullable boxed and String fields are checked first because the bind methods
				// take primitives or values, so a null would fail instead of being stored as SQL
				// NULL.
				if (memeModel.getDate() == null) {
					statement.bindNull(2);
				} else {
					statement.bindDouble(2, memeModel.getDate());
				}
				if (memeModel.getImage() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, memeModel.getImage());
				}
				if (memeModel.getImageUri() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, memeModel.getImageUri());
				}
				statement.bindLong(5, memeModel.getWidth());
				statement.bindLong(6, memeModel.getHeight());
				statement.bindLong(7, memeModel.getRating());
				if (memeModel.getCategoryId() == null) {
					statement.bindNull(8);
				} else {
					// The Integer category id is unboxed and widened to long for bindLong.
					statement.bindLong(8, memeModel.getCategoryId().intValue());
				}
				if (memeModel.getCategory() == null) {
					statement.bindNull(9);
				} else {
					statement.bindString(9, memeModel.getCategory());
				}
				// The boolean is stored as the integer 1 or 0.
				statement.bindLong(10, (long) (memeModel.getInFavorite() ? 1 : 0));
				// The DAO's converters turn the coordinates into a string; a null result is bound
				// as SQL NULL.
				final String coordinates = ((FavouriteDao_Impl) dao).converters.fromTextCoordinates(memeModel.getTextCoordinates());
				if (coordinates == null) {
					statement.bindNull(11);
				} else {
					statement.bindString(11, coordinates);
				}
				statement.bindLong(12, memeModel.getTopSpacing());
				statement.bindLong(13, memeModel.getBottomSpacing());
				// Placeholder 14 is the WHERE id and receives the same id as placeholder 1, so the
				// update matches the row by its own id and leaves id unchanged.
				statement.bindLong(14, model.getMemeModel().getId());
				return;
			}
		}
	}

	@Override
	public void bind(SupportSQLiteStatement statement, Object entity) {
		switch (kind) {
			case 0:
				// Kinds 0 and 1 share this helper, which tells them apart by kind again.
				bindFavourite(statement, (MemeFavouriteModel) entity);
				return;
			case 1:
				bindFavourite(statement, (MemeFavouriteModel) entity);
				return;
			default: {
				// Same 14-placeholder layout as the favourite update, but with the search DAO's
				// converters.
				final MemeSearchModel model = (MemeSearchModel) entity;
				final MemeModel memeModel = model.getMemeModel();
				statement.bindLong(1, memeModel.getId());
				if (memeModel.getDate() == null) {
					statement.bindNull(2);
				} else {
					statement.bindDouble(2, memeModel.getDate());
				}
				if (memeModel.getImage() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, memeModel.getImage());
				}
				if (memeModel.getImageUri() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, memeModel.getImageUri());
				}
				statement.bindLong(5, memeModel.getWidth());
				statement.bindLong(6, memeModel.getHeight());
				statement.bindLong(7, memeModel.getRating());
				if (memeModel.getCategoryId() == null) {
					statement.bindNull(8);
				} else {
					statement.bindLong(8, memeModel.getCategoryId().intValue());
				}
				if (memeModel.getCategory() == null) {
					statement.bindNull(9);
				} else {
					statement.bindString(9, memeModel.getCategory());
				}
				statement.bindLong(10, (long) (memeModel.getInFavorite() ? 1 : 0));
				final String coordinates = ((SearchMemeDao_Impl) dao).converters.fromTextCoordinates(memeModel.getTextCoordinates());
				if (coordinates == null) {
					statement.bindNull(11);
				} else {
					statement.bindString(11, coordinates);
				}
				statement.bindLong(12, memeModel.getTopSpacing());
				statement.bindLong(13, memeModel.getBottomSpacing());
				statement.bindLong(14, model.getMemeModel().getId());
				return;
			}
		}
	}

	@Override
	public String createQuery() {
		// The placeholder count here must match what bind fills: one for kind 0, fourteen
		// otherwise.
		switch (kind) {
			case 0:
				return "DELETE FROM `FavouriteMemes` WHERE `id` = ?";
			case 1:
				return "UPDATE `FavouriteMemes` SET `id` = ?,`date` = ?,`image` = ?,`imageUri` = ?,`width` = ?,`height` = ?,`rating` = ?,`categoryId` = ?,`category` = ?,`inFavorite` = ?,`textCoordinates` = ?,`topSpacing` = ?,`bottomSpacing` = ? WHERE `id` = ?";
			default:
				return "UPDATE `SearchMemes` SET `id` = ?,`date` = ?,`image` = ?,`imageUri` = ?,`width` = ?,`height` = ?,`rating` = ?,`categoryId` = ?,`category` = ?,`inFavorite` = ?,`textCoordinates` = ?,`topSpacing` = ?,`bottomSpacing` = ? WHERE `id` = ?";
		}
	}
}
