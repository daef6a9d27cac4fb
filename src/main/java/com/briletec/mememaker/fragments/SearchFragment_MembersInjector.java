/*
 * Fills a SearchFragment's presenterProvider field with the Provider given at construction. The
 * Provider itself is assigned and get is never called here, so injection creates no
 * SearchPresenter; the fragment obtains one whenever it calls get.
 */
package com.briletec.mememaker.fragments;

import com.briletec.mememaker.presenters.SearchPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  public final Provider<SearchPresenter> presenterProvider;

  public SearchFragment_MembersInjector(Provider<SearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchPresenter> presenterProvider) {
    return new SearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  /**
   * Static so the assignment works without an injector instance; any value already in the field is
   * overwritten.
   */
  @InjectedFieldSignature("com.briletec.mememaker.fragments.SearchFragment.presenterProvider")
  public static void injectPresenterProvider(SearchFragment instance,
      Provider<SearchPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
