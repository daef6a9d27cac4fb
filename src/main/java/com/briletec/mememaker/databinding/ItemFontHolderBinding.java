/*
 * Declares the binding for a built-in font list item: a highlight view, a font-name text view and
 * the FontModel currently bound, with static inflate and bind helpers for the item_font_holder
 * layout. Overloads that take no component look up the default one and forward to the deprecated
 * overloads, which call ViewDataBinding to inflate or bind and cast the result to this type.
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
import com.briletec.mememaker.models.FontModel;

public abstract class ItemFontHolderBinding extends ViewDataBinding {
  @NonNull
  public final View highlight;

  @NonNull
  public final AppCompatTextView tvFont;

  /**
   * Set only by the subclass's setModel and returned as-is by getModel; null before the first
   * setModel.
   */
  protected FontModel model;

  public ItemFontHolderBinding(Object _bindingComponent, View _root,
      View highlight, AppCompatTextView tvFont) {
    // Passes 0 observable fields, so nothing inside the model is observed; updates arrive only
    // when setModel is called again.
    super(_bindingComponent, _root, 0);
    this.highlight = highlight;
    this.tvFont = tvFont;
  }

  public abstract void setModel(@Nullable FontModel model);

  @Nullable
  public final FontModel getModel() {
    return model;
  }

  @NonNull
  public static ItemFontHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFontHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated item is added to root or only takes root's layout
    // parameters.
    return (ItemFontHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_font_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFontHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFontHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so no container layout parameters are applied.
    return (ItemFontHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_font_holder, null, false, component);
  }

  public static ItemFontHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFontHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the item_font_holder layout on an already inflated view.
    return (ItemFontHolderBinding)bind(component, view, R.layout.item_font_holder);
  }
}
