/*
 * Dagger factory for the KeyModule string: get and provide both return KeyModule.provide after a
 * null check, and create shares one stateless instance from ProvideFactoryHolder.
 */
package com.briletec.mememaker.compose.screen.setupfont;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SetupFontViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SetupFontViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ProvideFactoryHolder.provideFactory;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide ever returns null, instead of letting null into
    // the key set.
    return Preconditions.checkNotNullFromProvides(SetupFontViewModel_HiltModules.KeyModule.provide());
  }
}
