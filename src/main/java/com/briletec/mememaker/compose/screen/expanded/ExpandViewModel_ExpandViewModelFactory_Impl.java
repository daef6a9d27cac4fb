/*
 * Implements ExpandViewModelFactory by passing the caller's Uri to ExpandViewModel_Factory, which
 * adds the analytics adapter before constructing the view model.
 */
package com.briletec.mememaker.compose.screen.expanded;

import android.net.Uri;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ExpandViewModel_ExpandViewModelFactory_Impl implements ExpandViewModel.ExpandViewModelFactory {
  public final ExpandViewModel_Factory delegateFactory;

  public ExpandViewModel_ExpandViewModelFactory_Impl(ExpandViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ExpandViewModel create(Uri uri) {
    return delegateFactory.get(uri);
  }

  /**
   * The instance Provider returned here gives back this same adapter object on every lookup.
   */
  public static Provider<ExpandViewModel.ExpandViewModelFactory> create(ExpandViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ExpandViewModel_ExpandViewModelFactory_Impl(delegateFactory));
  }
}
