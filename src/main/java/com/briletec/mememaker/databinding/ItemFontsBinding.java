/*
 * Declares the binding for a font list container that exposes a single RecyclerView and holds no
 * bound variables. Static inflate and bind helpers resolve to the item_fonts layout. Overloads
 * without a component take the default component and forward to the deprecated overloads, which
 * inflate or bind through ViewDataBinding and cast the result.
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

public abstract class ItemFontsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFonts;

  public ItemFontsBinding(Object _bindingComponent, View _root,
      RecyclerView rvFonts) {
    // No observable fields are tracked; the RecyclerView is handed out to be filled elsewhere.
    super(_bindingComponent, _root, 0);
    this.rvFonts = rvFonts;
  }

  @NonNull
  public static ItemFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the inflated view to root and only using root's layout
    // parameters.
    return (ItemFontsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_fonts, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFontsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return (ItemFontsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_fonts, null, false, component);
  }

  public static ItemFontsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFontsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as an item_fonts layout.
    return (ItemFontsBinding)bind(component, view, R.layout.item_fonts);
  }
}
