/*
 * Builds FirebaseGlobalServicesAdapter objects, whose one dependency is an AnalyticsAdapter drawn
 * from a Provider. Unlike the holder-backed factories, create builds a new factory around the
 * given provider on each call. get asks that provider for an adapter and passes it to newInstance,
 * which calls the constructor.
 */
package com.briletec.mememaker.servicesadapters;

import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FirebaseGlobalServicesAdapter_Factory
    implements Factory<FirebaseGlobalServicesAdapter> {
  /**
   * Queried on every get, so the adapter handed to each new object is whatever the provider
   * returns at that moment.
   */
  public final Provider<AnalyticsAdapter> analyticsAdapterProvider;

  public FirebaseGlobalServicesAdapter_Factory(
      Provider<AnalyticsAdapter> analyticsAdapterProvider) {
    this.analyticsAdapterProvider = analyticsAdapterProvider;
  }

  @Override
  public FirebaseGlobalServicesAdapter get() {
    // The provider is resolved before construction; if it throws, no adapter object is created.
    return newInstance(analyticsAdapterProvider.get());
  }

  public static FirebaseGlobalServicesAdapter_Factory create(
      Provider<AnalyticsAdapter> analyticsAdapterProvider) {
    return new FirebaseGlobalServicesAdapter_Factory(analyticsAdapterProvider);
  }

  public static FirebaseGlobalServicesAdapter newInstance(
      AnalyticsAdapter analyticsAdapter) {
    return new FirebaseGlobalServicesAdapter(analyticsAdapter);
  }
}
