/*
 * Builds a PreviewPresenter from a MemesRepository and an AnalyticsAdapter supplied by two
 * Providers. create() and the constructor only keep the Providers. Each get() resolves the
 * repository, then the adapter, and passes both to newInstance, which can also be called directly.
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
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreviewPresenter_Factory implements Factory<PreviewPresenter> {
  public final Provider<MemesRepository> repositoryProvider;

  public final Provider<AnalyticsAdapter> adapterProvider;

  public PreviewPresenter_Factory(Provider<MemesRepository> repositoryProvider,
      Provider<AnalyticsAdapter> adapterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public PreviewPresenter get() {
    // Both Providers are queried on every call, so whether two presenters share a repository or an
    // adapter rests on how each Provider is bound.
    return newInstance(repositoryProvider.get(), adapterProvider.get());
  }

  public static PreviewPresenter_Factory create(Provider<MemesRepository> repositoryProvider,
      Provider<AnalyticsAdapter> adapterProvider) {
    return new PreviewPresenter_Factory(repositoryProvider, adapterProvider);
  }

  public static PreviewPresenter newInstance(MemesRepository repository,
      AnalyticsAdapter adapter) {
    return new PreviewPresenter(repository, adapter);
  }
}
