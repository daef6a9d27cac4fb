/*
 * Builds a MemesPresenter from a MemesRepository, an Integer tab id and an AnalyticsAdapter, each
 * held behind its own Provider. create() and the constructor only store the three Providers. get()
 * resolves them in repository, tab id, adapter order and passes the values to newInstance, which
 * can also take plain values directly.
 */
package com.briletec.mememaker.presenters;

import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter;
import com.briletec.mememaker.repository.MemesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.briletec.mememaker.di.TabId")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemesPresenter_Factory implements Factory<MemesPresenter> {
  public final Provider<MemesRepository> repositoryProvider;

  // The Integer comes from the binding marked with the TabId qualifier named on this class.
  public final Provider<Integer> tabIdProvider;

  public final Provider<AnalyticsAdapter> adapterProvider;

  public MemesPresenter_Factory(Provider<MemesRepository> repositoryProvider,
      Provider<Integer> tabIdProvider, Provider<AnalyticsAdapter> adapterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tabIdProvider = tabIdProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public MemesPresenter get() {
    // tabIdProvider.get() is unboxed into newInstance's int parameter, so a null tab id throws
    // NullPointerException here.
    return newInstance(repositoryProvider.get(), tabIdProvider.get(), adapterProvider.get());
  }

  public static MemesPresenter_Factory create(Provider<MemesRepository> repositoryProvider,
      Provider<Integer> tabIdProvider, Provider<AnalyticsAdapter> adapterProvider) {
    return new MemesPresenter_Factory(repositoryProvider, tabIdProvider, adapterProvider);
  }

  public static MemesPresenter newInstance(MemesRepository repository, int tabId,
      AnalyticsAdapter adapter) {
    return new MemesPresenter(repository, tabId, adapter);
  }
}
