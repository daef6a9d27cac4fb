/*
 * Builds an EditorPresenter from an AnalyticsAdapter. The factory keeps only the adapter Provider,
 * and each get() pulls an adapter from it and hands it to newInstance, which callers may also use
 * with an adapter they already have.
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
public final class EditorPresenter_Factory implements Factory<EditorPresenter> {
  public final Provider<AnalyticsAdapter> adapterProvider;

  public EditorPresenter_Factory(Provider<AnalyticsAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public EditorPresenter get() {
    // Asks the Provider again on each call, so sharing of the adapter across presenters follows
    // its binding.
    return newInstance(adapterProvider.get());
  }

  public static EditorPresenter_Factory create(Provider<AnalyticsAdapter> adapterProvider) {
    return new EditorPresenter_Factory(adapterProvider);
  }

  public static EditorPresenter newInstance(AnalyticsAdapter adapter) {
    return new EditorPresenter(adapter);
  }
}
