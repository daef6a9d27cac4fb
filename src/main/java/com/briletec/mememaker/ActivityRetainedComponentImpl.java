/*
 * Holds bindings that live as long as one retained activity scope: its lifecycle object and a
 * scoped repository, each created lazily by a switching provider on first request. Activity
 * builders created here carry this component, so every activity in the scope shares those
 * instances.
 */
package com.briletec.mememaker;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import providers.RetainedSwitchingProvider;

public final class ActivityRetainedComponentImpl extends ApplicationEx_HiltComponents.ActivityRetainedC {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl self = this;

    public final Provider activityRetainedLifecycleProvider;

    // Scoped provider for binding id 1 (FontRepository) of the retained switching provider
    public final Provider retainedProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
      // DoubleCheck gives a thread-safe, create-once provider, so repeated
      // getActivityRetainedLifecycle() calls return the same object.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new RetainedSwitchingProvider(singletonComponent, self, 0));
      this.retainedProvider = DoubleCheck.provider(new RetainedSwitchingProvider(singletonComponent, self, 1));
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl(singletonComponent, self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }
  }
