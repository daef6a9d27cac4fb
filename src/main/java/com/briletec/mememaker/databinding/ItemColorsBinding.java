/*
 * Holds the RecyclerView of the colors item layout as a final field with no data variables. The
 * static inflate and bind methods create or attach a binding for R.layout.item_colors; callers
 * fill the list through rvColors themselves.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briletec.mememaker.R;

public abstract class ItemColorsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvColors;

  public ItemColorsBinding(Object _bindingComponent, View _root,
      RecyclerView rvColors) {
    // Zero observable fields: the list's contents are not driven by this binding.
    super(_bindingComponent, _root, 0);
    this.rvColors = rvColors;
  }

  @NonNull
  public static ItemColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the layout params.
    return ViewDataBinding.<ItemColorsBinding>inflateInternal(inflater, R.layout.item_colors, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent container is used.
    return ViewDataBinding.<ItemColorsBinding>inflateInternal(inflater, R.layout.item_colors, null, false, component);
  }

  public static ItemColorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorsBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_colors.
    return (ItemColorsBinding)bind(component, view, R.layout.item_colors);
  }
}
