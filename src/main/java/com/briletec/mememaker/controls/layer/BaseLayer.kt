/*
 * Declares what a container of layer items supports: adding an item view at a given position,
 * rotation and size, and rotate or scale transforms that beginTransform starts.
 */
package com.briletec.mememaker.controls.layer

import android.view.View

interface BaseLayer {

    fun addLayerItem(
        type: LayerItemType,
        tag: Long?,
        x: Float,
        y: Float,
        rotation: Float,
        width: Int,
        height: Int,
        anchorView: View?
    ): View

    fun beginTransform()

    fun transformRotate(degree: Float)

    fun transformScale(scale: Float)

}
