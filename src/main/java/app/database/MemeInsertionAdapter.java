/*
 * Room prepares the INSERT from createQuery and then calls bind for each entity; kind picks the
 * table, the expected entity class (MemeFavouriteModel for 0, MemeSearchModel otherwise) and the
 * DAO class whose converters serialise textCoordinates. Both branches bind the same 13 columns
 * with no WHERE placeholder. An entity or DAO of the wrong class for the kind fails with a
 * ClassCastException.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briletec.mememaker.database.FavouriteDao_Impl;
import com.briletec.mememaker.database.SearchMemeDao_Impl;
import com.briletec.mememaker.models.MemeFavouriteModel;
import com.briletec.mememaker.models.MemeModel;
import com.briletec.mememaker.models.MemeSearchModel;

/**
 * Insertion adapter for the meme tables: kind 0 inserts into {@code FavouriteMemes},
 * any other kind into {@code SearchMemes}.
 *
 * <p>Columns are bound in the positional order of the INSERT statement returned by
 * {@link #createQuery()}.
 */
public final class MemeInsertionAdapter extends EntityInsertionAdapter<Object> {

	/**
	 * Selects table, entity cast and DAO cast together; any value other than 0 means SearchMemes.
	 */
	public final int kind;
	/**
	 * Cast to FavouriteDao_Impl for kind 0 and SearchMemeDao_Impl otherwise, only to reach its
	 * converters.
	 */
	public final Object dao;

	public MemeInsertionAdapter(Object dao, RoomDatabase database, int kind) {
		super(database);
		this.kind = kind;
		this.dao = dao;
	}

	@Override
	public void bind(SupportSQLiteStatement statement, Object entity) {
		switch (kind) {
			case 0: {
				// Only the wrapped MemeModel is bound; the favourite wrapper itself contributes no
				// column.
				final MemeModel memeModel = ((MemeFavouriteModel) entity).getMemeModel();
				statement.bindLong(1, memeModel.getId());
				// Nullable fields are checked before binding, because unboxing a null Double for
				// bindDouble would throw rather than store SQL NULL.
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
					// The Integer is unboxed after its null check and widened to long.
					statement.bindLong(8, memeModel.getCategoryId().intValue());
				}
				if (memeModel.getCategory() == null) {
					statement.bindNull(9);
				} else {
					statement.bindString(9, memeModel.getCategory());
				}
				// The boolean is stored as 1 or 0.
				statement.bindLong(10, (long) (memeModel.getInFavorite() ? 1 : 0));
				// A null result from the converter is bound as SQL NULL in column 11.
				final String coordinates = ((FavouriteDao_Impl) dao).converters.fromTextCoordinates(memeModel.getTextCoordinates());
				if (coordinates == null) {
					statement.bindNull(11);
				} else {
					statement.bindString(11, coordinates);
				}
				statement.bindLong(12, memeModel.getTopSpacing());
				statement.bindLong(13, memeModel.getBottomSpacing());
				// Thirteen bindings end here, matching the thirteen placeholders of the INSERT.
				return;
			}
			default: {
				// The search branch repeats the favourite layout with the search DAO's converters.
				final MemeModel memeModel = ((MemeSearchModel) entity).getMemeModel();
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
				return;
			}
		}
	}

	@Override
	public String createQuery() {
		// The statements carry no OR REPLACE or OR IGNORE clause, so a conflicting id is handled
		// by the table's own constraints.
		switch (kind) {
			case 0:
				return "INSERT INTO `FavouriteMemes` (`id`,`date`,`image`,`imageUri`,`width`,`height`,`rating`,`categoryId`,`category`,`inFavorite`,`textCoordinates`,`topSpacing`,`bottomSpacing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
			default:
				return "INSERT INTO `SearchMemes` (`id`,`date`,`image`,`imageUri`,`width`,`height`,`rating`,`categoryId`,`category`,`inFavorite`,`textCoordinates`,`topSpacing`,`bottomSpacing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
		}
	}
}
