/*
 * Dagger factory that produces a FavouriteDao through DatabaseModule.INSTANCE.provideTaskDao. Each
 * get pulls MemesDataBase from its provider and hands it to the module.
 */
package com.briletec.mememaker.di;

import com.briletec.mememaker.database.FavouriteDao;
import com.briletec.mememaker.database.MemesDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideTaskDaoFactory implements Factory<FavouriteDao> {
  public final Provider<MemesDataBase> memesDataBaseProvider;

  public DatabaseModule_ProvideTaskDaoFactory(Provider<MemesDataBase> memesDataBaseProvider) {
    this.memesDataBaseProvider = memesDataBaseProvider;
  }

  @Override
  public FavouriteDao get() {
    // The database is resolved at call time, so it must be obtainable whenever get runs.
    return provideTaskDao(memesDataBaseProvider.get());
  }

  public static DatabaseModule_ProvideTaskDaoFactory create(
      Provider<MemesDataBase> memesDataBaseProvider) {
    return new DatabaseModule_ProvideTaskDaoFactory(memesDataBaseProvider);
  }

  public static FavouriteDao provideTaskDao(MemesDataBase memesDataBase) {
    // provideTaskDao returns a FavouriteDao; the null check throws if the module returns none.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTaskDao(memesDataBase));
  }
}
