/*
 * Two-way data binding for a ViewPager2 page index. The getter reports currentItem, the setter
 * moves the pager, and the listener adapter registers a page callback that tells data binding to
 * read the page back.
 */
package com.briletec.databinding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.viewpager2.widget.ViewPager2
import com.briletec.binding.R
import com.briletec.ui.utils.addOnPageChangeCallback

@InverseBindingAdapter(attribute = "bind:page")
fun getViewPager2Page(viewPager: ViewPager2): Int {
    return viewPager.currentItem
}

@BindingAdapter("bind:page")
fun setViewPager2Page(viewPager: ViewPager2, position: Int) {
    // Any exception thrown while setting currentItem is discarded.
    runCatching { viewPager.currentItem = position }
}

@BindingAdapter("bind:pageAttrChanged")
fun setViewPager2PageChangeListener(viewPager: ViewPager2, attrChange: InverseBindingListener) {
    (viewPager.getTag(R.string.on_page_change_listener) as? ViewPager2.OnPageChangeCallback)?.let { viewPager.unregisterOnPageChangeCallback(it) }
    viewPager.setTag(R.string.on_page_change_listener, viewPager.addOnPageChangeCallback(PageAttrChangeLambda(attrChange)))
}
