/*
 * Declares the binding for a font search result row: a single text view plus the font name string
 * it shows, with static inflate and bind helpers for the item_font_search layout. Overloads
 * without a component use the default component and forward to the deprecated overloads, which
 * inflate or bind through ViewDataBinding and cast the result.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.mememaker.R;

public abstract class ItemFontSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvFontName;

  /**
   * Plain string held for the row; written by setFontName in the subclass and returned by
   * getFontName, null until set.
   */
  protected String fontName;

  public ItemFontSearchBinding(Object _bindingComponent, View _root,
      AppCompatTextView tvFontName) {
    // Zero observable fields, so the text changes only when setFontName is called.
    super(_bindingComponent, _root, 0);
    this.tvFontName = tvFontName;
  }

  public abstract void setFontName(@Nullable String fontName);

  @Nullable
  public final String getFontName() {
    return fontName;
  }

  @NonNull
  public static ItemFontSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFontSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only provides layout
    // parameters.
    return (ItemFontSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_font_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFontSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFontSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated without container layout parameters.
    return (ItemFontSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_font_search, null, false, component);
  }

  public static ItemFontSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFontSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as an item_font_search layout.
    return (ItemFontSearchBinding)bind(component, view, R.layout.item_font_search);
  }
}
