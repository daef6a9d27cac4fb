/*
 * Pager listener that ignores the position it receives and marks every adapter item, from 0
 * through itemCount, as changed with the UPDATE_SCROLL payload.
 */
package com.briletec.mememaker.screens

class EditorPagerRefreshListener(private val activity: EditorActivity) : (Int) -> Unit {
    override operator fun invoke(position: Int) {
        activity.viewPagerAdapter.notifyItemRangeChanged(
            0,
            activity.viewPagerAdapter.itemCount,
            Payload.UPDATE_SCROLL
        )
    }
}
