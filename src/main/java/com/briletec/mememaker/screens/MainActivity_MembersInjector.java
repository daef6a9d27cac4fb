/*
 * Sets MainActivity's injected fields from the providers it was given. injectMembers resolves the
 * analytics adapter right away. For the presenter it stores the provider itself, so each presenter
 * is obtained later by whoever calls get on that provider.
 */
package com.briletec.mememaker.screens;

import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter;
import com.briletec.mememaker.presenters.MainPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public final Provider<AnalyticsAdapter> analyticsAdapterProvider;

  public final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<AnalyticsAdapter> analyticsAdapterProvider,
      Provider<MainPresenter> presenterProvider) {
    this.analyticsAdapterProvider = analyticsAdapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AnalyticsAdapter> analyticsAdapterProvider,
      Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(analyticsAdapterProvider, presenterProvider);
  }

  @Override
  public final void injectMembers(MainActivity instance) {
    // Fetches one AnalyticsAdapter now and assigns it. Whether it is shared with other screens
    // depends on the provider's scope.
    injectAnalyticsAdapter(instance, analyticsAdapterProvider.get());
    // The provider, not a presenter, is stored, so no MainPresenter is built during injection.
    injectPresenterProvider(instance, presenterProvider);
  }

  /**
   * The annotation names the field this static setter writes. Any caller can use the setter to
   * place a chosen adapter on an activity.
   */
  @InjectedFieldSignature("com.briletec.mememaker.screens.MainActivity.analyticsAdapter")
  public static void injectAnalyticsAdapter(MainActivity instance,
      AnalyticsAdapter analyticsAdapter) {
    instance.analyticsAdapter = analyticsAdapter;
  }

  @InjectedFieldSignature("com.briletec.mememaker.screens.MainActivity.presenterProvider")
  public static void injectPresenterProvider(MainActivity instance,
      Provider<MainPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
