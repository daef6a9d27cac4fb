/*
 * Builds a MainPresenter from an AnalyticsAdapter taken from the stored Provider. create() only
 * wraps that Provider, and get() resolves it and passes the adapter to newInstance.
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
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  public final Provider<AnalyticsAdapter> adapterProvider;

  public MainPresenter_Factory(Provider<AnalyticsAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public MainPresenter get() {
    // Each get() makes a fresh Provider lookup, so two presenters get the same adapter only if its
    // binding returns one shared instance.
    return newInstance(adapterProvider.get());
  }

  public static MainPresenter_Factory create(Provider<AnalyticsAdapter> adapterProvider) {
    return new MainPresenter_Factory(adapterProvider);
  }

  public static MainPresenter newInstance(AnalyticsAdapter adapter) {
    return new MainPresenter(adapter);
  }
}
