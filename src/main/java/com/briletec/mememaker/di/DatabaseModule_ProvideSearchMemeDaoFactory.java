/*
 * Dagger factory for SearchMemeDao. Each get resolves MemesDataBase from its provider and passes
 * it to DatabaseModule.INSTANCE.provideSearchMemeDao. The DAO therefore comes from whatever
 * database instance the provider yields at that moment.
 */
package com.briletec.mememaker.di;

import com.briletec.mememaker.database.MemesDataBase;
import com.briletec.mememaker.database.SearchMemeDao;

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
public final class DatabaseModule_ProvideSearchMemeDaoFactory implements Factory<SearchMemeDao> {
  public final Provider<MemesDataBase> memesDataBaseProvider;

  public DatabaseModule_ProvideSearchMemeDaoFactory(
      Provider<MemesDataBase> memesDataBaseProvider) {
    // Only the provider is stored, so the database is not opened when the factory is built.
    this.memesDataBaseProvider = memesDataBaseProvider;
  }

  @Override
  public SearchMemeDao get() {
    // No caching here; each call fetches the database and asks the module for a DAO again.
    return provideSearchMemeDao(memesDataBaseProvider.get());
  }

  public static DatabaseModule_ProvideSearchMemeDaoFactory create(
      Provider<MemesDataBase> memesDataBaseProvider) {
    return new DatabaseModule_ProvideSearchMemeDaoFactory(memesDataBaseProvider);
  }

  public static SearchMemeDao provideSearchMemeDao(MemesDataBase memesDataBase) {
    // A null DAO from the module is turned into an exception.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSearchMemeDao(memesDataBase));
  }
}
