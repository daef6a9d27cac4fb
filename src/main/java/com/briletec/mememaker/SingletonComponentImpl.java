/*
 * Application-wide component that holds the context and device-characteristics modules and injects
 * the application object. It keeps one create-once provider per singleton binding, each wrapping a
 * switching provider chosen by a binding id from 0 to 7. Instances are therefore built lazily on
 * first get() and then shared by every child component.
 */
package com.briletec.mememaker;

import com.google.common.collect.ImmutableSet;
import com.briletec.mememaker.analitics.adapters.GlobalServicesAdapter;
import com.briletec.mememaker.di.DeviceCharacteristicsProvidesModule;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;

import java.util.Set;

import javax.inject.Provider;

import providers.SingletonSwitchingProvider;

public final class SingletonComponentImpl extends ApplicationEx_HiltComponents.SingletonC {
    /**
     * Always equal to this; passed down to each retained component builder.
     */
    public final SingletonComponentImpl singletonComponent = this;

    public final ApplicationContextModule applicationContextModule;

    public final DeviceCharacteristicsProvidesModule deviceCharacteristicsModule;

    /**
     * Binding id 1, read directly by activity inject methods, so every screen gets this one
     * instance.
     */
    public final Provider analyticsAdapterProvider;

    /**
     * Binding id 0, consumed when the application is injected.
     */
    public final Provider globalServicesAdapterProvider;

    // Scoped providers of binding ids 2-7 in the singleton switching provider
    public final Provider dataServiceProvider;

    public final Provider templateServiceProvider;

    public final Provider mutexProvider;

    public final Provider memesDataBaseProvider;

    public final Provider coroutineScopeProvider;

    public final Provider memesRepositoryProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule,
        DeviceCharacteristicsProvidesModule deviceCharacteristicsModule) {
      this.applicationContextModule = applicationContextModule;
      this.deviceCharacteristicsModule = deviceCharacteristicsModule;
      // Ids are not assigned in field order, and need not be: DoubleCheck defers creation until
      // get(), so the order of these assignments does not decide the order in which instances are
      // created.
      this.analyticsAdapterProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 1));
      this.globalServicesAdapterProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 0));
      this.dataServiceProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 3));
      this.templateServiceProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 4));
      this.mutexProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 6));
      this.memesDataBaseProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 5));
      this.coroutineScopeProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 7));
      this.memesRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 2));
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
      // Returns an empty set, so no fragment class is listed for this setting.
      return ImmutableSet.of();
    }

    @Override
    public final void injectApplicationEx(ApplicationEx applicationEx) {
      // Calling get() here creates the global services adapter if nothing has requested it yet, so
      // the application's injection is usually the point where that instance first exists.
      applicationEx.setGlobalServiceAdapter((GlobalServicesAdapter) globalServicesAdapterProvider.get());
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilderImpl(singletonComponent);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilderImpl();
    }
  }
