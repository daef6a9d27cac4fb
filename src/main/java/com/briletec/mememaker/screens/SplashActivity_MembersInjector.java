/*
 * Injects SplashActivity's provider of SplashPresenter. The provider itself is assigned, so no
 * presenter exists right after injection. One is obtained only when the activity calls get, and
 * the provider's scope decides whether that presenter is shared.
 */
package com.briletec.mememaker.screens;

import com.briletec.mememaker.presenters.SplashPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  public final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(SplashActivity instance) {
    // A single assignment, with no lookup through the provider at injection time.
    injectPresenterProvider(instance, presenterProvider);
  }

  @InjectedFieldSignature("com.briletec.mememaker.screens.SplashActivity.presenterProvider")
  public static void injectPresenterProvider(SplashActivity instance,
      Provider<SplashPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
