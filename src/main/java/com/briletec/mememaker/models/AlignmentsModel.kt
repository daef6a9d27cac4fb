/*
 * Supplies the fixed left, center and right alignment options, each with its icon and initially
 * unchosen, as Editable data.
 */
package com.briletec.mememaker.models

import com.briletec.mememaker.R

class AlignmentsModel(
    override val data: List<AlignmentModel> = buildFonts(),
) : Editable {
    companion object {
        /**
         * Builds a new list per call, so each default-constructed instance gets its own isChosen
         * flags.
         */
        private fun buildFonts(): List<AlignmentModel> {
            return listOf(
                AlignmentModel(Alignment.LEFT, R.drawable.ic_left_align),
                AlignmentModel(Alignment.CENTER, R.drawable.ic_center_align),
                AlignmentModel(Alignment.RIGHT, R.drawable.ic_right_align))
        }
    }
}
