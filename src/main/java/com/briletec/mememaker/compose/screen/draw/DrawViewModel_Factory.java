/*
 * Builds DrawViewModel from a uri string, width and height given by the caller, plus an
 * AnalyticsAdapter read from its provider on each get call. get passes these values to
 * newInstance, which calls the constructor directly.
 */
package com.briletec.mememaker.compose.screen.draw;

import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrawViewModel_Factory {
  public final Provider<AnalyticsAdapter> analyticsAdapterProvider;

  public DrawViewModel_Factory(Provider<AnalyticsAdapter> analyticsAdapterProvider) {
    this.analyticsAdapterProvider = analyticsAdapterProvider;
  }

  public DrawViewModel get(String uri, int width, int height) {
    // Here the adapter sits second, between uri and width, to match the DrawViewModel constructor.
    // Swapping width and height would still compile but would transpose the dimensions.
    return newInstance(uri, analyticsAdapterProvider.get(), width, height);
  }

  public static DrawViewModel_Factory create(Provider<AnalyticsAdapter> analyticsAdapterProvider) {
    return new DrawViewModel_Factory(analyticsAdapterProvider);
  }

  public static DrawViewModel newInstance(String uri, AnalyticsAdapter analyticsAdapter, int width,
      int height) {
    return new DrawViewModel(uri, analyticsAdapter, width, height);
  }
}
