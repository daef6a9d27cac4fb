/*
 * Holds the views of the text-size item layout, a Slider and a TextSettingsSwitch, as final fields
 * with no data variables. The static inflate and bind methods create or attach a binding for
 * R.layout.item_change_text_size so callers can reach these views without id lookups.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.briletec.mememaker.R;
import com.briletec.mememaker.controls.TextSettingsSwitch;

public abstract class ItemChangeTextSizeBinding extends ViewDataBinding {
  @NonNull
  public final Slider slider;

  @NonNull
  public final TextSettingsSwitch textSettingsSwitch;

  public ItemChangeTextSizeBinding(Object _bindingComponent, View _root,
      Slider slider, TextSettingsSwitch textSettingsSwitch) {
    // Zero observable local fields: nothing in this layout is watched for changes.
    super(_bindingComponent, _root, 0);
    this.slider = slider;
    this.textSettingsSwitch = textSettingsSwitch;
  }

  @NonNull
  public static ItemChangeTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChangeTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChangeTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only provides layout params.
    return ViewDataBinding.<ItemChangeTextSizeBinding>inflateInternal(inflater, R.layout.item_change_text_size, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChangeTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so attachToRoot must be false here.
    return ViewDataBinding.<ItemChangeTextSizeBinding>inflateInternal(inflater, R.layout.item_change_text_size, null, false, component);
  }

  public static ItemChangeTextSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChangeTextSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_change_text_size.
    return (ItemChangeTextSizeBinding)bind(component, view, R.layout.item_change_text_size);
  }
}
