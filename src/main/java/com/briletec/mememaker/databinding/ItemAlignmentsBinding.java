/*
 * Declares the binding type for the item_alignments layout. It exposes the RecyclerView of
 * alignments and an AlignmentsModel variable. Its static inflate and bind entry points route
 * through ViewDataBinding with R.layout.item_alignments, and the shorter overloads supply
 * DataBindingUtil's default component. setModel is left abstract for the implementing class.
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
import com.briletec.mememaker.models.AlignmentsModel;

public abstract class ItemAlignmentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAlignments;

  /**
   * Holds the model passed to setModel; getModel returns it and it may be null.
   */
  public AlignmentsModel mModel;

  public ItemAlignmentsBinding(Object _bindingComponent, View _root,
      RecyclerView rvAlignments) {
    // The third argument 0 means this binding tracks no observable local fields.
    super(_bindingComponent, _root, 0);
    this.rvAlignments = rvAlignments;
  }

  public abstract void setModel(@Nullable AlignmentsModel model);

  @Nullable
  public final AlignmentsModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemAlignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlignmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAlignmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlignmentsBinding>inflateInternal(inflater, R.layout.item_alignments, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAlignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the caller must attach the returned root.
    return ViewDataBinding.<ItemAlignmentsBinding>inflateInternal(inflater, R.layout.item_alignments, null, false, component);
  }

  @Deprecated
  public static ItemAlignmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing item_alignments view by its layout id and casts it to
    // this type.
    return (ItemAlignmentsBinding)bind(component, view, R.layout.item_alignments);
  }
}
