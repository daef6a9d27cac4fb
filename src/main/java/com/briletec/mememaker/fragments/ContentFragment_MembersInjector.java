/*
 * Fills a ContentFragment's presenterProvider field with the Provider given at construction. The
 * Provider itself is assigned and get is never called here, so injection creates no
 * ContentPresenter; the fragment obtains one whenever it calls get.
 */
package com.briletec.mememaker.fragments;

import com.briletec.mememaker.presenters.ContentPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ContentFragment_MembersInjector implements MembersInjector<ContentFragment> {
  public final Provider<ContentPresenter> presenterProvider;

  public ContentFragment_MembersInjector(Provider<ContentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContentFragment> create(
      Provider<ContentPresenter> presenterProvider) {
    return new ContentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContentFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  /**
   * Static so the assignment works without an injector instance; any value already in the field is
   * overwritten.
   */
  @InjectedFieldSignature("com.briletec.mememaker.fragments.ContentFragment.presenterProvider")
  public static void injectPresenterProvider(ContentFragment instance,
      Provider<ContentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
