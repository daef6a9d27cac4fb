/*
 * Exposes the two image views of the item_text_settings_switch layout, one for text size and one
 * for text stroke, as non-null final fields. Instances come only from the inflate and bind
 * overloads. Each overload forwards to ViewDataBinding with R.layout.item_text_settings_switch.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The subclass does the
 * view lookup and rebinding.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.mememaker.R;

public abstract class ItemTextSettingsSwitchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTextSize;

  @NonNull
  public final AppCompatImageView ivTextStroke;

  public ItemTextSettingsSwitchBinding(Object _bindingComponent, View _root,
      AppCompatImageView ivTextSize, AppCompatImageView ivTextStroke) {
    // Passing 0 means the layout has no observable local fields to listen to.
    super(_bindingComponent, _root, 0);
    this.ivTextSize = ivTextSize;
    this.ivTextStroke = ivTextStroke;
  }

  @NonNull
  public static ItemTextSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params, and the caller adds the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTextSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so it is detached and carries no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextSettingsSwitchBinding>inflateInternal(inflater, R.layout.item_text_settings_switch, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTextSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTextSettingsSwitchBinding>inflateInternal(inflater, R.layout.item_text_settings_switch, null, false, component);
  }

  public static ItemTextSettingsSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextSettingsSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_text_settings_switch layout.
    return (ItemTextSettingsSwitchBinding)bind(component, view, R.layout.item_text_settings_switch);
  }
}
