/*
 * Binding adapters that push a CollapsingToolbarViewModel onto a Toolbar and onto the
 * AppCompatTextView title inside a CollapsingToolbarEx, plus one that sets AppBarLayout scroll
 * flags. The toolbar adapter sets the background and navigation icon at once but styles its title
 * in a posted runnable. The text-view adapter records the old text, typeface and size, applies the
 * model, and tells the parent scene whether any of the three changed.
 */
package com.briletec.databinding

import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter

import com.google.android.material.appbar.AppBarLayout
import com.briletec.ui.controls.CollapsingToolbarEx
import com.briletec.ui.viewmodels.CollapsingToolbarViewModel

@BindingAdapter("bind:collapsingViewModel")
fun setCollapsingViewModel(toolbar: Toolbar, viewModel: CollapsingToolbarViewModel) {
  toolbar.background = viewModel.toolbarBackground
  toolbar.navigationIcon = viewModel.toolbarNavigationDrawable
  // This is deferred to a later message-loop pass; styleCollapsingTitle returns silently if no
  // AppCompatTextView child exists by then.
  toolbar.post { styleCollapsingTitle(toolbar, viewModel) }
}

private fun styleCollapsingTitle(toolbar: Toolbar, viewModel: CollapsingToolbarViewModel) {
  val title = toolbar.children.firstOrNull { it is AppCompatTextView } as? AppCompatTextView ?: return
  // Apply the title style but keep the current text size
  if(viewModel.textStyleId > 0) {
    val collapsingTextSize = title.textSize
    toolbar.setTitleTextAppearance(toolbar.context, viewModel.textStyleId)
    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, collapsingTextSize)
  }
  viewModel.collapsingTextColor?.let { title.setTextColor(it) }
  viewModel.collapsingTextFont?.let { title.typeface = it }
  title.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewModel.toolbarTextSizePx.toFloat())
}

@BindingAdapter("bind:layout_scrollFlags")
fun setScrollFlags(collapsingToolbarEx: CollapsingToolbarEx, scrollFlags: Int) {
  val layoutParams = (collapsingToolbarEx.layoutParams as? AppBarLayout.LayoutParams)
  // The layout params are reassigned only when the flags differ, and the reassignment requests a
  // new layout. The cast on the next line expects AppBarLayout params.
  if(layoutParams?.scrollFlags != scrollFlags) {
    (collapsingToolbarEx.layoutParams as AppBarLayout.LayoutParams).scrollFlags = scrollFlags
    collapsingToolbarEx.layoutParams = collapsingToolbarEx.layoutParams
  }
}

@BindingAdapter("bind:collapsingViewModel")
fun setCollapsingViewModel(textView: AppCompatTextView, viewModel: CollapsingToolbarViewModel) {
  val parent = (textView.parent as? CollapsingToolbarEx) ?: return
  val oldText = textView.text
  val oldFont = textView.typeface
  val oldSize = textView.textSize

  with(textView) {
    text = viewModel.collapsingText
    if (viewModel.textStyleId > 0) {
      TextViewCompat.setTextAppearance(textView, viewModel.textStyleId)
    }
    viewModel.collapsingTextColor?.let { setTextColor(it) }
    viewModel.collapsingTextFont?.let { typeface = it }
    viewModel.collapsingTextSizePx?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
  }

  // For example, a model that changes only the color leaves all three values equal, so updateScene
  // receives false.
  val textUpdated = oldText != textView.text || oldFont != textView.typeface || oldSize != textView.textSize
  parent.updateScene(viewModel.textIndents, viewModel.toolbarNavigationDrawable != null, textUpdated)
}
