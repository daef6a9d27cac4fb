/*
 * Holds the selector view and title text view of the item_text_structure layout, together with the
 * TextStructure model they show. setModel is abstract so the subclass can record the change and
 * schedule a rebind. getModel only returns the protected field, which is null until a model is
 * set. Instances come from the inflate and bind overloads, which forward to ViewDataBinding with
 * R.layout.item_text_structure.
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
import com.briletec.mememaker.models.TextStructure;

public abstract class ItemTextStructureBinding extends ViewDataBinding {
  @Nullable
  public final TextStructure getModel(){
    // Returns what setModel last stored; the views may lag until pending bindings run.
    return model;
  }

  @NonNull
  public final View selector;

  @NonNull
  public final AppCompatTextView tvText;

  public ItemTextStructureBinding(Object _bindingComponent, View _root,
      View selector, AppCompatTextView tvText) {
    super(_bindingComponent, _root, 0);
    this.selector = selector;
    this.tvText = tvText;
  }

  /**
   * The implementation stores the argument in the model field that getModel reads, and requests a
   * rebind.
   */
  public abstract void setModel(@Nullable TextStructure model);

  @NonNull
  public static ItemTextStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTextStructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only provides layout params for the root.
    return ViewDataBinding.<ItemTextStructureBinding>inflateInternal(inflater, R.layout.item_text_structure, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTextStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTextStructureBinding>inflateInternal(inflater, R.layout.item_text_structure, null, false, component);
  }

  public static ItemTextStructureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextStructureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTextStructureBinding)bind(component, view, R.layout.item_text_structure);
  }

  /**
   * Written through setModel; while null, the text view gets null text and a zero start margin.
   */
  @Nullable
  protected TextStructure model;
}
