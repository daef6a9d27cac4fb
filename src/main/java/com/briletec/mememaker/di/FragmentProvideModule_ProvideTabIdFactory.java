/*
 * Dagger factory for the TabId-qualified Integer. Each get takes the current Fragment from its
 * provider and passes it to FragmentProvideModule.INSTANCE.provideTabId.
 */
package com.briletec.mememaker.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.briletec.mememaker.di.TabId")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentProvideModule_ProvideTabIdFactory implements Factory<Integer> {
  public final Provider<Fragment> fragmentProvider;

  public FragmentProvideModule_ProvideTabIdFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Integer get() {
    // The value is read from whatever Fragment the provider yields at call time, then boxed.
    return provideTabId(fragmentProvider.get());
  }

  public static FragmentProvideModule_ProvideTabIdFactory create(
      Provider<Fragment> fragmentProvider) {
    return new FragmentProvideModule_ProvideTabIdFactory(fragmentProvider);
  }

  public static int provideTabId(Fragment fragment) {
    // Returns a primitive int, so unlike the other factories no null check is made.
    return FragmentProvideModule.INSTANCE.provideTabId(fragment);
  }
}
