/*
 * Dagger factory for GlobalServicesAdapter. Each get resolves an AnalyticsAdapter from its
 * provider and passes it to ServiceModuleProvider.INSTANCE.providesGlobalServicesAdapter. As a
 * result, the analytics adapter has to be available before this one can be built.
 */
package com.briletec.mememaker.di;

import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter;
import com.briletec.mememaker.analitics.adapters.GlobalServicesAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModuleProvider_ProvidesGlobalServicesAdapterFactory implements Factory<GlobalServicesAdapter> {
  public final Provider<AnalyticsAdapter> analyticsAdapterProvider;

  public ServiceModuleProvider_ProvidesGlobalServicesAdapterFactory(
      Provider<AnalyticsAdapter> analyticsAdapterProvider) {
    // The adapter is not created until get runs; only its provider is stored.
    this.analyticsAdapterProvider = analyticsAdapterProvider;
  }

  @Override
  public GlobalServicesAdapter get() {
    // The provider is read on every call, so the adapter passed in depends on how that provider is
    // scoped.
    return providesGlobalServicesAdapter(analyticsAdapterProvider.get());
  }

  public static ServiceModuleProvider_ProvidesGlobalServicesAdapterFactory create(
      Provider<AnalyticsAdapter> analyticsAdapterProvider) {
    return new ServiceModuleProvider_ProvidesGlobalServicesAdapterFactory(analyticsAdapterProvider);
  }

  public static GlobalServicesAdapter providesGlobalServicesAdapter(
      AnalyticsAdapter analyticsAdapter) {
    // A null return from the module causes an exception here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(ServiceModuleProvider.INSTANCE.providesGlobalServicesAdapter(analyticsAdapter));
  }
}
