/*
 * Single-method callback that receives a changed range of visible item positions.
 */
package com.briletec.requests.http.imageloader.utils

fun interface VisiblyRangeChangeListener {

    fun onRangeChanged(range: IntRange)

}
