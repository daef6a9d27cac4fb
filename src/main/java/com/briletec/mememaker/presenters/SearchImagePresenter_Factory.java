/*
 * Builds a SearchImagePresenter from four dependencies: a MemesRepository, the
 * SearchImageFragmentArgs for the screen, an Integer display width and an AnalyticsAdapter. Each
 * sits behind its own Provider. get() resolves all four in that order and hands the results to
 * newInstance. create() and the constructor only store the Providers.
 */
package com.briletec.mememaker.presenters;

import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter;
import com.briletec.mememaker.fragments.SearchImageFragmentArgs;
import com.briletec.mememaker.repository.MemesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.briletec.mememaker.di.DisplayWidth")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchImagePresenter_Factory implements Factory<SearchImagePresenter> {
  public final Provider<MemesRepository> repositoryProvider;

  // Supplies the screen's navigation arguments. Their getUri is non-null when they came through
  // SearchImageFragmentArgs.fromBundle or fromSavedStateHandle.
  public final Provider<SearchImageFragmentArgs> argsProvider;

  // Bound under the DisplayWidth qualifier named on this class. get() unboxes it into
  // newInstance's int parameter, so a null width throws NullPointerException there.
  public final Provider<Integer> displayWidthProvider;

  public final Provider<AnalyticsAdapter> adapterProvider;

  public SearchImagePresenter_Factory(Provider<MemesRepository> repositoryProvider,
      Provider<SearchImageFragmentArgs> argsProvider, Provider<Integer> displayWidthProvider,
      Provider<AnalyticsAdapter> adapterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.argsProvider = argsProvider;
    this.displayWidthProvider = displayWidthProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SearchImagePresenter get() {
    // Every call resolves all four Providers afresh, so sharing of the repository, arguments or
    // adapter across presenters follows their bindings.
    return newInstance(repositoryProvider.get(), argsProvider.get(), displayWidthProvider.get(), adapterProvider.get());
  }

  public static SearchImagePresenter_Factory create(
      Provider<MemesRepository> repositoryProvider,
      Provider<SearchImageFragmentArgs> argsProvider, Provider<Integer> displayWidthProvider,
      Provider<AnalyticsAdapter> adapterProvider) {
    return new SearchImagePresenter_Factory(repositoryProvider, argsProvider, displayWidthProvider, adapterProvider);
  }

  public static SearchImagePresenter newInstance(MemesRepository repository,
      SearchImageFragmentArgs args, int displayWidth, AnalyticsAdapter adapter) {
    return new SearchImagePresenter(repository, args, displayWidth, adapter);
  }
}
