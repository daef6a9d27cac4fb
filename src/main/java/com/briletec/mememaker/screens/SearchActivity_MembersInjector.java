/*
 * Injects SearchActivity's analytics adapter. Unlike the presenter injectors in this package, it
 * resolves the provider during injection and assigns the resulting AnalyticsAdapter instance. The
 * field is therefore already set when injection finishes.
 */
package com.briletec.mememaker.screens;

import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  public final Provider<AnalyticsAdapter> analyticsAdapterProvider;

  public SearchActivity_MembersInjector(Provider<AnalyticsAdapter> analyticsAdapterProvider) {
    this.analyticsAdapterProvider = analyticsAdapterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<AnalyticsAdapter> analyticsAdapterProvider) {
    return new SearchActivity_MembersInjector(analyticsAdapterProvider);
  }

  @Override
  public final void injectMembers(SearchActivity instance) {
    // get is called on every injection, so whether the adapter is new or shared depends on the
    // provider's scope.
    injectAnalyticsAdapter(instance, analyticsAdapterProvider.get());
  }

  @InjectedFieldSignature("com.briletec.mememaker.screens.SearchActivity.analyticsAdapter")
  public static void injectAnalyticsAdapter(SearchActivity instance,
      AnalyticsAdapter analyticsAdapter) {
    instance.analyticsAdapter = analyticsAdapter;
  }
}
