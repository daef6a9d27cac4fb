/*
 * Injects PreviewActivity's single dependency, a provider of PreviewPresenter. The provider is
 * kept as is, so injection itself constructs no presenter. Each later get call decides whether a
 * new or shared presenter is returned, according to the provider's scope.
 */
package com.briletec.mememaker.screens;

import com.briletec.mememaker.presenters.PreviewPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PreviewActivity_MembersInjector implements MembersInjector<PreviewActivity> {
  public final Provider<PreviewPresenter> presenterProvider;

  public PreviewActivity_MembersInjector(Provider<PreviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PreviewActivity> create(
      Provider<PreviewPresenter> presenterProvider) {
    return new PreviewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(PreviewActivity instance) {
    // Only the presenter provider is injected; no other field of PreviewActivity is set here.
    injectPresenterProvider(instance, presenterProvider);
  }

  @InjectedFieldSignature("com.briletec.mememaker.screens.PreviewActivity.presenterProvider")
  public static void injectPresenterProvider(PreviewActivity instance,
      Provider<PreviewPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
