/*
 * Builds a SearchPresenter from a MemesRepository and an AnalyticsAdapter. The factory keeps one
 * Provider for each, and get() resolves the repository first, then the adapter, before calling
 * newInstance. Callers that already hold both values can call newInstance directly.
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
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  public final Provider<MemesRepository> repositoryProvider;

  public final Provider<AnalyticsAdapter> adapterProvider;

  public SearchPresenter_Factory(Provider<MemesRepository> repositoryProvider,
      Provider<AnalyticsAdapter> adapterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SearchPresenter get() {
    // Fresh Provider lookups happen on every get(), so two presenters share a repository or
    // adapter only if the bindings return shared instances.
    return newInstance(repositoryProvider.get(), adapterProvider.get());
  }

  public static SearchPresenter_Factory create(Provider<MemesRepository> repositoryProvider,
      Provider<AnalyticsAdapter> adapterProvider) {
    return new SearchPresenter_Factory(repositoryProvider, adapterProvider);
  }

  public static SearchPresenter newInstance(MemesRepository repository, AnalyticsAdapter adapter) {
    return new SearchPresenter(repository, adapter);
  }
}
