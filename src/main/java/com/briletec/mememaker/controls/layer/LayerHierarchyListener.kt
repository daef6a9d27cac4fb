/*
 * Wires layer items into the layer view as they come and go: added items get an id, a counter tag
 * if untagged and the shared checked listener; removed ones are logged as delete actions, dropped
 * from the anchor image and from the check, and take their attached views with them.
 */
package com.briletec.mememaker.controls.layer

import android.view.View
import android.view.ViewGroup

class LayerHierarchyListener (val layerView: LayerView): ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        if (parent == layerView && child is BaseLayerItem) {
            if (child.id == View.NO_ID) {
                child.id = View.generateViewId()
            }
            if (child.tag == null) {
                child.tag = layerView.tagCounter.getAndIncrement()
            }
            child.onCheckedChangeListener = layerView.childOnCheckedChangeListener
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        if (parent == layerView && child is BaseLayerItem) {
            layerView.actions.addDeleteAction(parent, child)
            (layerView.anchorView as? LayerImageView)?.attachedViewIds?.remove(child.id)
            if (layerView.checkedView == child) {
                layerView.clearCheck()
            }
            child.onCheckedChangeListener = null
            // Views attached to a removed image are removed with it
            if (child is LayerImageView) {
                child.attachedViewIds?.forEach {
                    // removeView calls back into onChildViewRemoved, so each attached view is
                    // logged as a deletion too.
                    layerView.removeView(layerView.findViewById(it))
                }
            }
        }
    }
}
