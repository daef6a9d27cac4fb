/*
 * Builds FontRepository instances from three providers: an application Context, a CoroutineScope
 * and the ActivityRetainedLifecycle. Each get call pulls one value from every provider and passes
 * them, in that order, to newInstance, which calls the repository constructor. The static create
 * method and the public constructor are two equal ways to build the factory. The annotations
 * record the activity-retained scope and the two qualified inputs, so any sharing of one
 * repository is applied outside this class.
 */
package com.briletec.mememaker.compose;

import android.content.Context;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.briletec.mememaker.di.ApplicationScope"
})
@DaggerGenerated
public final class FontRepository_Factory implements Factory<FontRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<ActivityRetainedLifecycle> lifecycleProvider;

  public FontRepository_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<ActivityRetainedLifecycle> lifecycleProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public FontRepository get() {
    // No caching happens here, so each call constructs a new FontRepository from whatever the
    // three providers return at that moment.
    return newInstance(contextProvider.get(), scopeProvider.get(), lifecycleProvider.get());
  }

  public static FontRepository_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<ActivityRetainedLifecycle> lifecycleProvider) {
    return new FontRepository_Factory(contextProvider, scopeProvider, lifecycleProvider);
  }

  public static FontRepository newInstance(Context context, CoroutineScope scope,
      ActivityRetainedLifecycle lifecycle) {
    return new FontRepository(context, scope, lifecycle);
  }
}
