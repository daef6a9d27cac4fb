/*
 * Builds MemesRepositoryImpl instances for Dagger from five providers: a data service, a template
 * service, a favourites DAO, a coroutine scope and a search DAO. The providers are stored at
 * construction and read only when get() runs, so dependencies are resolved per request. create
 * wraps providers into a factory, while newInstance takes values that are already resolved. get()
 * goes through newInstance, so both paths reach the same constructor.
 */
package com.briletec.mememaker.repository;

import com.briletec.mememaker.database.FavouriteDao;
import com.briletec.mememaker.database.SearchMemeDao;
import com.briletec.mememaker.server.DataService;
import com.briletec.mememaker.server.TemplateService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata("com.briletec.mememaker.di.ApplicationScope")
@ScopeMetadata
public final class MemesRepositoryImpl_Factory implements Factory<MemesRepositoryImpl> {
  /**
   * Providers are kept instead of values, so each get() call asks them afresh.
   */
  public final Provider<DataService> dataServiceProvider;

  public final Provider<TemplateService> templateServiceProvider;

  public final Provider<FavouriteDao> favouriteDaoProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<SearchMemeDao> searchMemeDaoProvider;

  public MemesRepositoryImpl_Factory(Provider<DataService> dataServiceProvider,
      Provider<TemplateService> templateServiceProvider,
      Provider<FavouriteDao> favouriteDaoProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SearchMemeDao> searchMemeDaoProvider) {
    this.dataServiceProvider = dataServiceProvider;
    this.templateServiceProvider = templateServiceProvider;
    this.favouriteDaoProvider = favouriteDaoProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.searchMemeDaoProvider = searchMemeDaoProvider;
  }

  @Override
  public final MemesRepositoryImpl get() {
    // Each call asks every provider in the order shown and builds a new repository. Whether the
    // providers return shared or fresh dependencies depends on how they were bound.
    return newInstance(dataServiceProvider.get(), templateServiceProvider.get(), favouriteDaoProvider.get(), coroutineScopeProvider.get(), searchMemeDaoProvider.get());
  }

  public static MemesRepositoryImpl_Factory create(Provider<DataService> dataServiceProvider,
      Provider<TemplateService> templateServiceProvider,
      Provider<FavouriteDao> favouriteDaoProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SearchMemeDao> searchMemeDaoProvider) {
    return new MemesRepositoryImpl_Factory(dataServiceProvider, templateServiceProvider, favouriteDaoProvider, coroutineScopeProvider, searchMemeDaoProvider);
  }

  public static MemesRepositoryImpl newInstance(DataService dataService,
      TemplateService templateService, FavouriteDao favouriteDao, CoroutineScope coroutineScope,
      SearchMemeDao searchMemeDao) {
    // The argument order follows the MemesRepositoryImpl constructor parameters, and any
    // constructor change has to be mirrored here and in get().
    return new MemesRepositoryImpl(dataService, templateService, favouriteDao, coroutineScope, searchMemeDao);
  }
}
