/*
 * Checks the image's pixel size from its bounds alone, then opens the expand screen or shows an
 * error, logging an event either way.
 */
package com.briletec.mememaker.presenters

import android.graphics.BitmapFactory
import com.briletec.mememaker.R
import com.briletec.mememaker.analitics.models.AnalyticsTargetType

suspend fun PreviewPresenter.CheckExpandSizeLambda() {
    // read only the image bounds to estimate the decoded size
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(memeUri.path, options)
    // At four bytes per pixel the limit is 49,000,000, so 4000x3000 gives 48,000,000 and passes.
    if (options.outWidth * options.outHeight * 4 < 7000 * 7000) {
        sendEvent(AnalyticsTargetType.TYPE_EXPAND)
        viewState.openExpand(memeUri)
    } else {
        viewState.showError(R.string.this_image_is_too_large_to_expand)
        sendEvent(AnalyticsTargetType.TYPE_EXPAND_TOO_LARGE_BITMAP)
    }
}
