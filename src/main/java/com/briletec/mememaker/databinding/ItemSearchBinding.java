/*
 * Holds typed references to the views of the item_search layout: a container, a text field and two
 * image buttons, each final and set once in the constructor. Callers get an instance only through
 * the static inflate and bind methods. Each overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_search. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The subclass supplies the view lookups and the rebinding
 * steps.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.mememaker.R;

public abstract class ItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClearText;

  @NonNull
  public final AppCompatImageView btnShowHideKeyboard;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ConstraintLayout searchContainer;

  public ItemSearchBinding(Object _bindingComponent, View _root,
      AppCompatImageView btnClearText, AppCompatImageView btnShowHideKeyboard,
      AppCompatEditText etSearch, ConstraintLayout searchContainer) {
    // The 0 is the count of observable local fields, so no field listeners are kept for this
    // layout.
    super(_bindingComponent, _root, 0);
    this.btnClearText = btnClearText;
    this.btnShowHideKeyboard = btnShowHideKeyboard;
    this.etSearch = etSearch;
    this.searchContainer = searchContainer;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params for the inflated root; with attachToRoot false the caller
    // adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached and without parent layout
    // params.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, null, false, component);
  }

  public static ItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an item_search layout.
    return (ItemSearchBinding)bind(component, view, R.layout.item_search);
  }
}
