/*
 * Builds one fragment-scoped presenter per get call, choosing the constructor by the id fixed at
 * creation. Shared services come from the singleton component's providers, and per-fragment values
 * are read from fragmentArgs.fragment at the moment of the call. Nothing is cached here: every get
 * constructs a new presenter, so whether one is reused depends on how the caller holds this
 * provider.
 */
package providers;

import com.briletec.mememaker.FragmentComponentImpl;
import com.briletec.mememaker.SingletonComponentImpl;
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter;
import com.briletec.mememaker.di.FragmentProvideModule;
import com.briletec.mememaker.di.FragmentProvideModule_ProvideUriFactory;
import com.briletec.mememaker.presenters.ContentPresenter;
import com.briletec.mememaker.presenters.MemesPresenter;
import com.briletec.mememaker.presenters.SearchImagePresenter;
import com.briletec.mememaker.presenters.SearchPresenter;
import com.briletec.mememaker.repository.MemesRepository;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

/**
 * Switch provider for fragment-scoped presenters; fragmentArgs supplies the fragment whose
 * arguments feed some presenters.
 */
public final class FragmentSwitchingProvider<T> implements Provider<T> {
  /**
   * Source of the repository, analytics, application context and screen-width dependencies used by
   * the cases.
   */
  public final SingletonComponentImpl appComponent;

  /**
   * Holds the fragment read by the tab id and uri providers.
   */
  public final FragmentComponentImpl fragmentArgs;

  /**
   * Binding selector for create; only 0 to 3 are valid.
   */
  public final int id;

  public FragmentSwitchingProvider(SingletonComponentImpl appComponent, FragmentComponentImpl fragmentArgs,
      int id) {
    this.appComponent = appComponent;
    this.fragmentArgs = fragmentArgs;
    this.id = id;
  }

  /**
   * The cast is unchecked, so a provider typed for one presenter but built with another id fails
   * only where the caller uses the result.
   */
  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    return (T) create();
  }

  private Object create() {
    switch (id) {
      case 0: // com.briletec.mememaker.presenters.ContentPresenter
        // Needs only the analytics adapter.
        return new ContentPresenter((AnalyticsAdapter) appComponent.analyticsAdapterProvider.get());

      case 1: // com.briletec.mememaker.presenters.MemesPresenter
        // The tab id is read from the current fragment, so each fragment gets its own presenter
        // state.
        return new MemesPresenter((MemesRepository) appComponent.memesRepositoryProvider.get(),
            FragmentProvideModule.INSTANCE.provideTabId(fragmentArgs.fragment),
            (AnalyticsAdapter) appComponent.analyticsAdapterProvider.get());

      // Takes nothing from the fragment, so the fragment component matters only to cases 1 and 3.
      case 2: // com.briletec.mememaker.presenters.SearchPresenter
        return new SearchPresenter((MemesRepository) appComponent.memesRepositoryProvider.get(),
            (AnalyticsAdapter) appComponent.analyticsAdapterProvider.get());

      case 3: // com.briletec.mememaker.presenters.SearchImagePresenter
        // Combines the fragment's uri with the screen width taken from the application context.
        return new SearchImagePresenter((MemesRepository) appComponent.memesRepositoryProvider.get(),
            FragmentProvideModule_ProvideUriFactory.provideUri(fragmentArgs.fragment),
            appComponent.deviceCharacteristicsModule.provideScreenWidth(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)),
            (AnalyticsAdapter) appComponent.analyticsAdapterProvider.get());

      // An id with no binding means the provider was built with the wrong id.
      default: throw new AssertionError(id);
    }
  }
}
