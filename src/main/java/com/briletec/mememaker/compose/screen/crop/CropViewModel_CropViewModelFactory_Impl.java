/*
 * Implements CropViewModelFactory by handing the caller's image Uri, crop options, width and
 * height to CropViewModel_Factory. That delegate supplies the analytics adapter, so callers only
 * pass the values known at creation time.
 */
package com.briletec.mememaker.compose.screen.crop;

import android.net.Uri;

import com.canhub.cropper.CropImageOptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class CropViewModel_CropViewModelFactory_Impl implements CropViewModel.CropViewModelFactory {
  public final CropViewModel_Factory delegateFactory;

  public CropViewModel_CropViewModelFactory_Impl(CropViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CropViewModel create(Uri uri, CropImageOptions options, int width, int height) {
    return delegateFactory.get(uri, options, width, height);
  }

  /**
   * The returned Provider gives back this one adapter object on every get, and never builds a new
   * one.
   */
  public static Provider<CropViewModel.CropViewModelFactory> create(CropViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CropViewModel_CropViewModelFactory_Impl(delegateFactory));
  }
}
