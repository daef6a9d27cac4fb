/*
 * Exposes the TextSettingsSwitch control in the item_text_settings_type layout as its only field,
 * non-null and final. Callers obtain an instance only through the inflate or bind overloads. Each
 * overload forwards to ViewDataBinding with R.layout.item_text_settings_type. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The subclass supplies the view lookup and
 * the rebinding steps.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.mememaker.R;
import com.briletec.mememaker.controls.TextSettingsSwitch;

public abstract class ItemTextSettingsTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextSettingsSwitch textSettingsSwitch;

  public ItemTextSettingsTypeBinding(Object _bindingComponent, View _root,
      TextSettingsSwitch textSettingsSwitch) {
    // The 0 tells ViewDataBinding there are no observable local fields to track.
    super(_bindingComponent, _root, 0);
    this.textSettingsSwitch = textSettingsSwitch;
  }

  @NonNull
  public static ItemTextSettingsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent lends layout params, and attachToRoot decides whether the view is added to it at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTextSettingsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextSettingsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextSettingsTypeBinding>inflateInternal(inflater, R.layout.item_text_settings_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTextSettingsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach return a detached root view.
    return ViewDataBinding.<ItemTextSettingsTypeBinding>inflateInternal(inflater, R.layout.item_text_settings_type, null, false, component);
  }

  public static ItemTextSettingsTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextSettingsTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an item_text_settings_type layout.
    return (ItemTextSettingsTypeBinding)bind(component, view, R.layout.item_text_settings_type);
  }
}
