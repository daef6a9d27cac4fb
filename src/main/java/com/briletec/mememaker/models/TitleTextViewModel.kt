/*
 * Title text item identified by a serial prefixed with the class name.
 */
package com.briletec.mememaker.models

data class TitleTextViewModel(
    val id: String,
    val text: String
) : Identifiable {
    /**
     * For id "x" the serial is "TitleTextViewModel_x".
     */
    override val serial
        get() = "${TitleTextViewModel::class.simpleName}_${id}"
}
