package com.briletec.mememaker.controls

import android.view.Gravity
import android.widget.LinearLayout

// Adds each item's view to the menu's container as it is added to the list
internal class FabItemList(private val fabMenu: FabMenu): ArrayList<FabMenuItem>() {
    /**
     * The view is added before the list entry, so list order matches the visual order top to
     * bottom.
     */
    override fun add(element: FabMenuItem): Boolean {
        fabMenu.container.addView(
            element.container,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.END
                // 6px above and below gives 12px between neighbouring items.
                topMargin = 6
                bottomMargin = 6
            }
        )
        return super.add(element)
    }
}
