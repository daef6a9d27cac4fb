/*
 * Builds ExpandViewModel from a Uri supplied at creation time plus an AnalyticsAdapter.
 * newInstance is the direct constructor path and needs no provider. create is the static
 * equivalent of the public constructor.
 */
package com.briletec.mememaker.compose.screen.expanded;

import android.net.Uri;

import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExpandViewModel_Factory {
  public final Provider<AnalyticsAdapter> analyticsAdapterProvider;

  public ExpandViewModel_Factory(Provider<AnalyticsAdapter> analyticsAdapterProvider) {
    this.analyticsAdapterProvider = analyticsAdapterProvider;
  }

  public ExpandViewModel get(Uri uri) {
    // The adapter is read again on every call, so each view model gets whatever the provider
    // returns at that moment.
    return newInstance(uri, analyticsAdapterProvider.get());
  }

  public static ExpandViewModel_Factory create(
      Provider<AnalyticsAdapter> analyticsAdapterProvider) {
    return new ExpandViewModel_Factory(analyticsAdapterProvider);
  }

  public static ExpandViewModel newInstance(Uri uri, AnalyticsAdapter analyticsAdapter) {
    return new ExpandViewModel(uri, analyticsAdapter);
  }
}
