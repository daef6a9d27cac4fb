/*
 * Binds a single indicator color and a refresh callback to a SwipeRefreshLayout.
 */
package com.briletec.databinding

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@BindingAdapter("bind:colorScheme")
fun setSwipeToRefreshColorScheme(swipeToRefresh: SwipeRefreshLayout, colorScheme: Int) {
    swipeToRefresh.setColorSchemeColors(colorScheme)
}

@BindingAdapter("bind:onSwipeToRefresh")
fun setSwipeToRefreshListener(swipeToRefresh: SwipeRefreshLayout, onSwipeToRefresh: (() -> Unit)?) {
    // A null lambda passes a null listener, which removes any previous refresh callback.
    swipeToRefresh.setOnRefreshListener(onSwipeToRefresh?.let {
        SwipeRefreshLayout.OnRefreshListener { onSwipeToRefresh() }
    })
}
