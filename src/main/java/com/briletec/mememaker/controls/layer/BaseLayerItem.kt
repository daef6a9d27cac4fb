/*
 * Marks a checkable layer item that carries a listener for check-state changes.
 */
package com.briletec.mememaker.controls.layer

import android.widget.Checkable

interface BaseLayerItem: Checkable {

    var onCheckedChangeListener: OnCheckedChangeListener?

}
