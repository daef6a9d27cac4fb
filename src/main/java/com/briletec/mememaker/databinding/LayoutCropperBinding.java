/*
 * Gives typed access to the layout_cropper views: a FrameLayout container and a CropImageView from
 * the CanHub cropper library. It declares no bound variables. Callers use it only to inflate or
 * bind R.layout.layout_cropper through the static factories and then reach the two views.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.canhub.cropper.CropImageView;
import com.briletec.mememaker.R;

public abstract class LayoutCropperBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cropContainer;

  @NonNull
  public final CropImageView cropImageView;

  public LayoutCropperBinding(Object _bindingComponent, View _root,
      FrameLayout cropContainer, CropImageView cropImageView) {
    // No observable local fields are registered for this layout.
    super(_bindingComponent, _root, 0);
    this.cropContainer = cropContainer;
    this.cropImageView = cropImageView;
  }

  @NonNull
  public static LayoutCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCropperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static LayoutCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_cropper into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<LayoutCropperBinding>inflateInternal(inflater, R.layout.layout_cropper, root, attachToRoot, component);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static LayoutCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached tree, and the caller adds getRoot() to a parent.
    return ViewDataBinding.<LayoutCropperBinding>inflateInternal(inflater, R.layout.layout_cropper, null, false, component);
  }

  public static LayoutCropperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static LayoutCropperBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_cropper, or the cast fails.
    return (LayoutCropperBinding)bind(component, view, R.layout.layout_cropper);
  }
}
