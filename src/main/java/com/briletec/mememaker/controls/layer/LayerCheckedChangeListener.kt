/*
 * Handles a child's checked-state change: unchecks the previously checked child, records the new
 * one, notifies the layer view's listener, then reorders the checked child and hands it the event
 * listener, or clears that listener on uncheck.
 */
package com.briletec.mememaker.controls.layer

import android.view.View

class LayerCheckedChangeListener (val layerView : LayerView) : OnCheckedChangeListener {
    override fun onCheckedChanged(view: View?, checked: Boolean) {
        // Raising pendingCheck while the old view is unchecked makes any nested call back into
        // this method do nothing.
        if (view != null && !layerView.pendingCheck) {
            layerView.pendingCheck = true
            if (layerView.checkedView != view) {
                layerView.setCheckedStateForView(layerView.checkedView, false)
            }
            layerView.pendingCheck = false

            layerView.checkedView = if (checked) view else null
            layerView.checkedChangeListener?.onCheckedChanged(view, checked)

            if (checked) {
                layerView.reorderView(view)
                (view as? LayerItem)?.onEventListener = layerView.onEventListener
            } else {
                layerView.invalidate()
                (view as? LayerItem)?.onEventListener = null
            }
            view.invalidate()
        }
    }
}
