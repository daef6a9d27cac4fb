/*
 * Builder for the root singleton component. It collects module instances, insists on the
 * application context module, and hands two modules to SingletonComponentImpl. Every other setter
 * only accepts a module and ignores it.
 */
package com.briletec.mememaker;

import com.briletec.mememaker.di.CoroutineScopeModule;
import com.briletec.mememaker.di.DatabaseModule;
import com.briletec.mememaker.di.DeviceCharacteristicsProvidesModule;
import com.briletec.mememaker.di.ServiceModuleProvider;

import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerApplicationEx_HiltComponents_SingletonC {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ApplicationContextModule applicationContextModule;

    public DeviceCharacteristicsProvidesModule deviceCharacteristicsProvidesModule;

    /**
     * Deprecated because the built component never uses a supplied instance. The argument is only
     * null-checked and then dropped, which also holds for the other deprecated setters here.
     */
    @Deprecated
    public final Builder coroutineScopeModule(CoroutineScopeModule coroutineScopeModule) {
      Preconditions.checkNotNull(coroutineScopeModule);
      return this;
    }

    @Deprecated
    public final Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Optional to call: if it is never called, build creates a default instance, so calling it
     * only swaps in a caller's own instance.
     */
    public final Builder deviceCharacteristicsProvidesModule(
        DeviceCharacteristicsProvidesModule deviceCharacteristicsProvidesModule) {
      this.deviceCharacteristicsProvidesModule = Preconditions.checkNotNull(deviceCharacteristicsProvidesModule);
      return this;
    }

    @Deprecated
    public final Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public final Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public final Builder serviceModuleProvider(ServiceModuleProvider serviceModuleProvider) {
      Preconditions.checkNotNull(serviceModuleProvider);
      return this;
    }

    public final ApplicationEx_HiltComponents.SingletonC build() {
      // Throws if applicationContextModule was never set, so a component is never built without an
      // application context.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (deviceCharacteristicsProvidesModule == null) {
        this.deviceCharacteristicsProvidesModule = new DeviceCharacteristicsProvidesModule();
      }
      return new SingletonComponentImpl(applicationContextModule, deviceCharacteristicsProvidesModule);
    }
  }
}
