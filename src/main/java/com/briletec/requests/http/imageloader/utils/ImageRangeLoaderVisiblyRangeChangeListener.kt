/*
 * Adapts the visible-range callback to an ImageRangeLoader by forwarding every reported range
 * unchanged to loadRange.
 */
package com.briletec.requests.http.imageloader.utils

import com.briletec.requests.http.imageloader.ImageRangeLoader

class ImageRangeLoaderVisiblyRangeChangeListener(private val rangeLoader: ImageRangeLoader) : VisiblyRangeChangeListener {

    override fun onRangeChanged(range: IntRange) {
        rangeLoader.loadRange(range)
    }
}
