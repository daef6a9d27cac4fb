/*
 * Fills a MemesFragment's presenterProvider field with the Provider given at construction. The
 * Provider itself is assigned and get is never called here, so injection creates no
 * MemesPresenter; the fragment obtains one whenever it calls get.
 */
package com.briletec.mememaker.fragments;

import com.briletec.mememaker.presenters.MemesPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MemesFragment_MembersInjector implements MembersInjector<MemesFragment> {
  public final Provider<MemesPresenter> presenterProvider;

  public MemesFragment_MembersInjector(Provider<MemesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MemesFragment> create(
      Provider<MemesPresenter> presenterProvider) {
    return new MemesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MemesFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  /**
   * Static so the assignment works without an injector instance; any value already in the field is
   * overwritten.
   */
  @InjectedFieldSignature("com.briletec.mememaker.fragments.MemesFragment.presenterProvider")
  public static void injectPresenterProvider(MemesFragment instance,
      Provider<MemesPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
