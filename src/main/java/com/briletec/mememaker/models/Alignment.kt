/*
 * Maps Android horizontal gravity flags onto three text alignments.
 */
package com.briletec.mememaker.models

import android.view.Gravity

enum class Alignment {
    LEFT, CENTER, RIGHT;

    companion object {
        /**
         * Vertical bits are masked off, so Gravity.CENTER yields CENTER, and unmatched values fall
         * back to LEFT.
         */
        fun fromGravity(gravity: Int): Alignment = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> CENTER
            Gravity.RIGHT -> RIGHT
            else -> LEFT
        }
    }
}
