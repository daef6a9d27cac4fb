/*
 * Implements DrawViewModelFactory by forwarding the caller's uri string, width and height
 * unchanged to DrawViewModel_Factory, which adds the analytics adapter. The static create method
 * wraps one adapter in a Provider.
 */
package com.briletec.mememaker.compose.screen.draw;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DrawViewModel_DrawViewModelFactory_Impl implements DrawViewModel.DrawViewModelFactory {
  public final DrawViewModel_Factory delegateFactory;

  public DrawViewModel_DrawViewModelFactory_Impl(DrawViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DrawViewModel create(String uri, int width, int height) {
    return delegateFactory.get(uri, width, height);
  }

  /**
   * That Provider gives back the same adapter object on every lookup.
   */
  public static Provider<DrawViewModel.DrawViewModelFactory> create(DrawViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DrawViewModel_DrawViewModelFactory_Impl(delegateFactory));
  }
}
