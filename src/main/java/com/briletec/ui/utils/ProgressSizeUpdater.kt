/*
 * Builds a layout callback that sizes the progress drawable.
 */
package com.briletec.ui.utils

import com.briletec.ui.controls.ProgressDrawable
import kotlin.math.min

internal fun progressSizeUpdater(
    progress: ProgressDrawable,
    strokeWidth: Int,
    padding: Int
): (l: Int, t: Int, r: Int, b: Int) -> Unit = { _, _, rr, bb ->
    progress.sizePx = min(rr, bb) - strokeWidth / 2 - padding
}
