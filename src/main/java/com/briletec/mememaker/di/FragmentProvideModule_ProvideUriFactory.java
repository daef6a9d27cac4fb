/*
 * Dagger factory that supplies SearchImageFragmentArgs, obtained by passing the current Fragment
 * to FragmentProvideModule.INSTANCE.provideUri. The Fragment is resolved on every get, so the
 * arguments reflect that fragment at call time.
 */
package com.briletec.mememaker.di;

import androidx.fragment.app.Fragment;

import com.briletec.mememaker.fragments.SearchImageFragmentArgs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class FragmentProvideModule_ProvideUriFactory implements Factory<SearchImageFragmentArgs> {
  public final Provider<Fragment> fragmentProvider;

  public FragmentProvideModule_ProvideUriFactory(Provider<Fragment> fragmentProvider) {
    // Only the provider is kept; no Fragment is touched until get runs.
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchImageFragmentArgs get() {
    // A fresh lookup happens on each call; nothing is cached.
    return provideUri(fragmentProvider.get());
  }

  public static FragmentProvideModule_ProvideUriFactory create(
      Provider<Fragment> fragmentProvider) {
    return new FragmentProvideModule_ProvideUriFactory(fragmentProvider);
  }

  public static SearchImageFragmentArgs provideUri(Fragment fragment) {
    // provideUri returns the whole args object despite its name; a null result throws instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(FragmentProvideModule.INSTANCE.provideUri(fragment));
  }
}
