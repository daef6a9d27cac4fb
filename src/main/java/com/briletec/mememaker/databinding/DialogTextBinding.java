/*
 * Gives typed access to the views of the dialog_text layout: two text views used as buttons, a
 * content frame, a text input layout and the edit text inside it. Bindings come from static
 * factories that either inflate R.layout.dialog_text or bind an existing tree. Overloads without a
 * component argument use DataBindingUtil's default component and forward to the deprecated
 * overloads that call the ViewDataBinding helpers. The five fields are fixed once the constructor
 * runs.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.briletec.mememaker.R;

public abstract class DialogTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextInputEditText etText;

  @NonNull
  public final TextInputLayout ilAddedItem;

  public DialogTextBinding(Object _bindingComponent, View _root,
      AppCompatTextView btnCancel, AppCompatTextView btnOk, FrameLayout content,
      TextInputEditText etText, TextInputLayout ilAddedItem) {
    // The 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.content = content;
    this.etText = etText;
    this.ilAddedItem = ilAddedItem;
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree joins root; when it is false, a non-null root only
    // supplies layout parameters.
    return inflateInternal(inflater, R.layout.dialog_text, root, attachToRoot, component);
  }

  public static DialogTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for the root of a dialog_text tree, since the layout id selects the binding
    // type before the cast.
    return (DialogTextBinding)bind(component, view, R.layout.dialog_text);
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, the caller must attach getRoot(), which is the same view
    // as content.
    return ((DialogTextBinding)inflateInternal(inflater, R.layout.dialog_text, null, false, component));
  }
}
