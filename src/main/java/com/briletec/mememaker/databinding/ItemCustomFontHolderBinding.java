/*
 * Declares the binding for the custom-font list item: the highlight view, the font-name text view
 * and the CustomFontModel currently bound. Every static inflate and bind entry point resolves to
 * the item_custom_font_holder layout. The overloads without a component fill in the default
 * binding component and delegate to the deprecated overloads, which do the inflation or binding
 * and cast the result.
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
import com.briletec.mememaker.models.CustomFontModel;

public abstract class ItemCustomFontHolderBinding extends ViewDataBinding {
  @NonNull
  public final View highlight;

  @NonNull
  public final AppCompatTextView tvFont;

  /**
   * Written by the subclass's setModel and read back by getModel; null until a model is set.
   */
  protected CustomFontModel model;

  public ItemCustomFontHolderBinding(Object _bindingComponent, View _root,
      View highlight, AppCompatTextView tvFont) {
    // The 0 tells ViewDataBinding that no observable fields are watched, so model changes reach
    // the views only through setModel.
    super(_bindingComponent, _root, 0);
    this.highlight = highlight;
    this.tvFont = tvFont;
  }

  public abstract void setModel(@Nullable CustomFontModel model);

  @Nullable
  public final CustomFontModel getModel() {
    return model;
  }

  @NonNull
  public static ItemCustomFontHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCustomFontHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated item
    // is also added to root.
    return (ItemCustomFontHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_font_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomFontHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCustomFontHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item's root view gets no layout parameters from a container.
    return (ItemCustomFontHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_font_holder, null, false, component);
  }

  public static ItemCustomFontHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomFontHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id, so the view is bound as an item_custom_font_holder layout.
    return (ItemCustomFontHolderBinding)bind(component, view, R.layout.item_custom_font_holder);
  }
}
