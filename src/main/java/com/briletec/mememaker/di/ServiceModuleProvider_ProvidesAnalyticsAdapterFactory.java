/*
 * Dagger factory for AnalyticsAdapter, delegating to ServiceModuleProvider.INSTANCE. With no
 * dependencies, create hands back the shared instance kept in AnalyticsAdapterFactoryHolder.
 */
package com.briletec.mememaker.di;

import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModuleProvider_ProvidesAnalyticsAdapterFactory implements Factory<AnalyticsAdapter> {
  @Override
  public AnalyticsAdapter get() {
    // Each call asks the module again; any single shared adapter has to come from the wrapping
    // component.
    return providesAnalyticsAdapter();
  }

  public static ServiceModuleProvider_ProvidesAnalyticsAdapterFactory create() {
    return AnalyticsAdapterFactoryHolder.analyticsAdapterFactory;
  }

  public static AnalyticsAdapter providesAnalyticsAdapter() {
    // Throws rather than returning null if the module yields no adapter.
    return Preconditions.checkNotNullFromProvides(ServiceModuleProvider.INSTANCE.providesAnalyticsAdapter());
  }
}
