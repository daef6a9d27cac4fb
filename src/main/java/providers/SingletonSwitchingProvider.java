/*
 * Constructs the application-wide services by id: the analytics and global-services adapters, the
 * data and template services, the database and its mutex, the coroutine scope, and the repository
 * that combines them. Dependencies are never built inline. Each is fetched through the matching
 * provider on appComponent, so construction follows the dependency graph rather than id order; a
 * request for the repository, for example, first resolves the services, the database and the
 * scope. get caches nothing itself, so single instances depend on how appComponent wraps these
 * providers.
 */
package providers;

import com.briletec.mememaker.SingletonComponentImpl;
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter;
import com.briletec.mememaker.database.MemesDataBase;
import com.briletec.mememaker.di.CoroutineScopeModule_ProvidesCoroutineScopeFactory;
import com.briletec.mememaker.di.DatabaseModule_ProvideDataBaseFactory;
import com.briletec.mememaker.di.DatabaseModule_ProvideDatabaseSyncWrapperFactory;
import com.briletec.mememaker.di.DatabaseModule_ProvideSearchMemeDaoFactory;
import com.briletec.mememaker.di.DatabaseModule_ProvideTaskDaoFactory;
import com.briletec.mememaker.di.ServiceModuleProvider_ProvidesAnalyticsAdapterFactory;
import com.briletec.mememaker.di.ServiceModuleProvider_ProvidesGlobalServicesAdapterFactory;
import com.briletec.mememaker.repository.MemesRepositoryImpl;
import com.briletec.mememaker.server.DataService;
import com.briletec.mememaker.server.DataServiceImpl;
import com.briletec.mememaker.server.TemplateService;
import com.briletec.mememaker.server.TemplateServiceImpl;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Mutex;

/**
 * Switch provider for singleton-scoped services; each id maps to one application-wide binding.
 */
public final class SingletonSwitchingProvider<T> implements Provider<T> {
  /**
   * Owns the providers that every dependent case reads, plus the application context module used
   * by the database case.
   */
  public final SingletonComponentImpl appComponent;

  /**
   * Selects one of the eight bindings in create, 0 to 7.
   */
  public final int id;

  public SingletonSwitchingProvider(SingletonComponentImpl appComponent, int id) {
    this.appComponent = appComponent;
    this.id = id;
  }

  /**
   * Unchecked cast of the created object to T, so the caller must pair each id with its own type.
   */
  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    return (T) create();
  }

  private Object create() {
    switch (id) {
      case 0:
        // Depends on the analytics adapter at id one, fetched through the app component's
        // provider.
        return ServiceModuleProvider_ProvidesGlobalServicesAdapterFactory.providesGlobalServicesAdapter((AnalyticsAdapter) appComponent.analyticsAdapterProvider.get());

      // The analytics adapter is made by its factory with no inputs, so nothing else has to be
      // built first.
      case 1:
        return ServiceModuleProvider_ProvidesAnalyticsAdapterFactory.providesAnalyticsAdapter();

      // Arguments are resolved left to right: the data service is fetched first, and the second
      // database fetch comes last, after the coroutine scope.
      case 2: // com.briletec.mememaker.repository.MemesRepository
        // Both DAOs come from the same database provider, which is fetched twice here.
        return new MemesRepositoryImpl((DataService) appComponent.dataServiceProvider.get(),
            (TemplateService) appComponent.templateServiceProvider.get(),
            DatabaseModule_ProvideTaskDaoFactory.provideTaskDao((MemesDataBase) appComponent.memesDataBaseProvider.get()),
            (CoroutineScope) appComponent.coroutineScopeProvider.get(),
            DatabaseModule_ProvideSearchMemeDaoFactory.provideSearchMemeDao((MemesDataBase) appComponent.memesDataBaseProvider.get()));

      // Both services take no constructor arguments and need nothing from appComponent.
      case 3: // com.briletec.mememaker.server.DataService
        return new DataServiceImpl();

      case 4: // com.briletec.mememaker.server.TemplateService
        return new TemplateServiceImpl();

      case 5: // com.briletec.mememaker.database.MemesDataBase
        // The database is opened with the shared mutex from id six.
        return DatabaseModule_ProvideDataBaseFactory.provideDataBase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule),
            (Mutex) appComponent.mutexProvider.get());

      case 6: // kotlinx.coroutines.sync.Mutex
        // This mutex is also passed to SplashPresenter, so both use the same lock.
        return DatabaseModule_ProvideDatabaseSyncWrapperFactory.provideDatabaseSyncWrapper();

      case 7: // kotlinx.coroutines.CoroutineScope
        // The coroutine scope is shared by the repository and FontRepository.
        return CoroutineScopeModule_ProvidesCoroutineScopeFactory.providesCoroutineScope();

      // Ids outside zero to seven are a wiring error.
      default: throw new AssertionError(id);
    }
  }
}
