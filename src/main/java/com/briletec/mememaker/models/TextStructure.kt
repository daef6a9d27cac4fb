/*
 * Describes one text layer of a meme and builds its list title and start indent.
 */
package com.briletec.mememaker.models

import com.briletec.mememaker.R
import com.briletec.ui.utils.string
import com.briletec.utils.dp

data class TextStructure(val text: String, val isAttached: Boolean, override val tag: Long, override val isChecked: Boolean)
 : MemeStructure() {

    /**
     * Tag 0 is shown as number 1, and the double-tap placeholder text is shown as the empty-text
     * string.
     */
    fun getTitle() =
        "${string(R.string.text)} ${tag + 1}: " +
        (if (text != string(R.string.to_double_tap_for_change_text)) text else string(R.string.empty_text))

    /**
     * Attached items are indented 76 dp instead of 16 dp.
     */
    fun getStartMargin() = (if (isAttached) 76 else 16).dp

}
