/*
 * Creates activity-retained objects by id: 0 yields the retained lifecycle and 1 a FontRepository.
 * Case 1 gets that lifecycle through activityRetainedComponent's provider rather than calling case
 * 0 itself, so a FontRepository receives whichever lifecycle instance that provider hands out. get
 * does no caching of its own.
 */
package providers;

import com.briletec.mememaker.ActivityRetainedComponentImpl;
import com.briletec.mememaker.SingletonComponentImpl;
import com.briletec.mememaker.compose.FontRepository;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Switch provider for activity-retained bindings, chosen by id.
 */
public final class RetainedSwitchingProvider<T> implements Provider<T> {
  /**
   * Supplies the application context and the coroutine scope for case 1.
   */
  public final SingletonComponentImpl appComponent;

  /**
   * Supplies the retained lifecycle for case 1. It is fixed at construction, so everything built
   * here is tied to that one retained component.
   */
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final int id;

  public RetainedSwitchingProvider(SingletonComponentImpl appComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, int id) {
    this.appComponent = appComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.id = id;
  }

  /**
   * Unchecked cast: a mismatch between T and id shows up only where the result is used.
   */
  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    return (T) create();
  }

  private Object create() {
    switch (id) {
      case 0: // dagger.hilt.android.ActivityRetainedLifecycle
        // The lifecycle is built by the Hilt factory with no dependencies.
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

      case 1: // com.briletec.mememaker.compose.FontRepository
        // FontRepository needs the application context, the app coroutine scope and the retained
        // lifecycle, all fetched on every call; whether the result is cached depends on how this
        // provider is wrapped.
        return new FontRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule),
            (CoroutineScope) appComponent.coroutineScopeProvider.get(),
            (ActivityRetainedLifecycle) activityRetainedComponent.activityRetainedLifecycleProvider.get());

      // Ids other than zero and one are a wiring error.
      default: throw new AssertionError(id);
    }
  }
}
