/*
 * Binds the color swatch item layout to one ColorModel. It exposes the tinted image, its
 * background view and the highlight view, and keeps the current model in a bindable field. The
 * static inflate and bind methods create or attach a binding for R.layout.item_color_holder. The
 * concrete subclass stores the model and maps its color and chosen state onto the views.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.mememaker.R;
import com.briletec.mememaker.models.ColorModel;

public abstract class ItemColorHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView colorContainer;

  @NonNull
  public final View colorContainerBackground;

  @NonNull
  public final View highlight;

  /**
   * The model last given to setModel; null until one is set, in which case the views show default
   * values.
   */
  @Bindable
  public ColorModel mModel;

  public ItemColorHolderBinding(Object _bindingComponent, View _root,
      AppCompatImageView colorContainer, View colorContainerBackground, View highlight) {
    // No observable local fields, so changes inside the model reach the views only through a new
    // setModel call or invalidateAll.
    super(_bindingComponent, _root, 0);
    this.colorContainer = colorContainer;
    this.colorContainerBackground = colorContainerBackground;
    this.highlight = highlight;
  }

  /**
   * The implementation marks the model dirty and schedules a rebind.
   */
  public abstract void setModel(@Nullable ColorModel model);

  @Nullable
  public final ColorModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemColorHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent so its adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemColorHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false gives layout params without adding the view, as list
    // adapters need.
    return ViewDataBinding.<ItemColorHolderBinding>inflateInternal(inflater, R.layout.item_color_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemColorHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemColorHolderBinding>inflateInternal(inflater, R.layout.item_color_holder, null, false, component);
  }

  public static ItemColorHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_color_holder.
    return (ItemColorHolderBinding)bind(component, view, R.layout.item_color_holder);
  }
}
