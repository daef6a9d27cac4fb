/*
 * Declares the binding type for the item_add_font_holder layout. It exposes the download-font
 * image view and offers static inflate and bind entry points that route through ViewDataBinding
 * with R.layout.item_add_font_holder. No model variable is declared, so the binding only gives
 * typed access to that view.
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

public abstract class ItemAddFontHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnDownloadFont;

  public ItemAddFontHolderBinding(Object _bindingComponent, View _root,
      AppCompatImageView btnDownloadFont) {
    // The third argument 0 means this binding tracks no observable local fields.
    super(_bindingComponent, _root, 0);
    this.btnDownloadFont = btnDownloadFont;
  }

  @NonNull
  public static ItemAddFontHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddFontHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAddFontHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddFontHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddFontHolderBinding>inflateInternal(inflater, R.layout.item_add_font_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAddFontHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root must be attached by the
    // caller.
    return ViewDataBinding.<ItemAddFontHolderBinding>inflateInternal(inflater, R.layout.item_add_font_holder, null, false, component);
  }

  @Deprecated
  public static ItemAddFontHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing item_add_font_holder view by its layout id and casts it
    // to this type.
    return (ItemAddFontHolderBinding)bind(component, view, R.layout.item_add_font_holder);
  }
}
