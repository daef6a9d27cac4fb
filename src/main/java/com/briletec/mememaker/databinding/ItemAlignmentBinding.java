/*
 * Declares the binding type for the item_alignment layout. It holds a highlight view, an image
 * view and the AlignmentModel behind them. Its static inflate and bind entry points route through
 * ViewDataBinding with R.layout.item_alignment, and the shorter overloads supply DataBindingUtil's
 * default component. setModel is left abstract for the implementing class.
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
import com.briletec.mememaker.models.AlignmentModel;

public abstract class ItemAlignmentBinding extends ViewDataBinding {
  @NonNull
  public final View highlight;

  @NonNull
  public final AppCompatImageView ivAlignment;

  /**
   * Holds the last model given to setModel; getModel returns it and it may be null.
   */
  public AlignmentModel mModel;

  public ItemAlignmentBinding(Object _bindingComponent, View _root,
      View highlight, AppCompatImageView ivAlignment) {
    // The third argument 0 means this binding tracks no observable local fields.
    super(_bindingComponent, _root, 0);
    this.highlight = highlight;
    this.ivAlignment = ivAlignment;
  }

  public abstract void setModel(@Nullable AlignmentModel model);

  @Nullable
  public final AlignmentModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemAlignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAlignmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlignmentBinding>inflateInternal(inflater, R.layout.item_alignment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAlignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the caller attaches the returned root
    // itself.
    return ViewDataBinding.<ItemAlignmentBinding>inflateInternal(inflater, R.layout.item_alignment, null, false, component);
  }

  @Deprecated
  public static ItemAlignmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing item_alignment view by its layout id and casts it to
    // this type.
    return (ItemAlignmentBinding)bind(component, view, R.layout.item_alignment);
  }
}
