/*
 * Builds a ContentPresenter from an AnalyticsAdapter. create() and the constructor only keep the
 * adapter Provider; each get() asks that Provider for an adapter and passes it to newInstance,
 * which can also be called directly.
 */
package com.briletec.mememaker.presenters;

import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentPresenter_Factory implements Factory<ContentPresenter> {
  public final Provider<AnalyticsAdapter> adapterProvider;

  public ContentPresenter_Factory(Provider<AnalyticsAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ContentPresenter get() {
    // Queries the Provider on every call, so whether presenters share one adapter depends on how
    // that Provider is bound.
    return newInstance(adapterProvider.get());
  }

  public static ContentPresenter_Factory create(Provider<AnalyticsAdapter> adapterProvider) {
    return new ContentPresenter_Factory(adapterProvider);
  }

  public static ContentPresenter newInstance(AnalyticsAdapter adapter) {
    return new ContentPresenter(adapter);
  }
}
