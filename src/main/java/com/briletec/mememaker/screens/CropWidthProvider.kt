/*
 * Returns the crop activity's keyWidth intent extra, or 0 when it is absent.
 */
package com.briletec.mememaker.screens

class CropWidthProvider(private val activity: CropActivity) : () -> Int {
    override fun invoke(): Int {
        return activity.intent.getIntExtra(
            "keyWidth",
            0
        )
    }

}
