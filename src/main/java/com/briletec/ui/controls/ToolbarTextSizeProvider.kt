/*
 * Returns the text size, in pixels, of the toolbar text view, or null when there is none.
 */
package com.briletec.ui.controls

class ToolbarTextSizeProvider(
    private val collapsingToolbar: CollapsingToolbarEx
) : () -> Float? {
    override fun invoke() = collapsingToolbar.toolbarTextView?.textSize
}
