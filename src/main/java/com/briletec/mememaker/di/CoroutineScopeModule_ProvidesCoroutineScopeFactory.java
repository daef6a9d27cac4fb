/*
 * Dagger factory that supplies the application-qualified CoroutineScope by asking
 * CoroutineScopeModule.INSTANCE each time get is called. It takes no inputs, so create always
 * returns one shared instance from CoroutineScopeFactoryHolder.
 */
package com.briletec.mememaker.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.briletec.mememaker.di.ApplicationScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoroutineScopeModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    // Nothing is cached here; a single scope per application depends on the component that wraps
    // this factory.
    return providesCoroutineScope();
  }

  public static CoroutineScopeModule_ProvidesCoroutineScopeFactory create() {
    return CoroutineScopeFactoryHolder.coroutineScopeFactory;
  }

  public static CoroutineScope providesCoroutineScope() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // scope.
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.providesCoroutineScope());
  }
}
