/*
 * Injects a SearchImageFragment by handing it the presenter Provider held by this injector.
 * create() wraps a Provider, and injectMembers delegates to the static injectPresenterProvider,
 * which writes the fragment's presenterProvider field directly.
 */
package com.briletec.mememaker.fragments;

import com.briletec.mememaker.presenters.SearchImagePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchImageFragment_MembersInjector implements MembersInjector<SearchImageFragment> {
  public final Provider<SearchImagePresenter> presenterProvider;

  public SearchImageFragment_MembersInjector(Provider<SearchImagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchImageFragment> create(
      Provider<SearchImagePresenter> presenterProvider) {
    return new SearchImageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchImageFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  @InjectedFieldSignature("com.briletec.mememaker.fragments.SearchImageFragment.presenterProvider")
  public static void injectPresenterProvider(SearchImageFragment instance,
      Provider<SearchImagePresenter> presenterProvider) {
    // Stores the Provider itself rather than a presenter, so no SearchImagePresenter is built
    // here; the fragment decides when to call get().
    instance.presenterProvider = presenterProvider;
  }
}
