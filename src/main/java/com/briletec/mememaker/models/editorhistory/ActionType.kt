/*
 * Lists the kinds of editor change an Action records; it is serializable along with it.
 */
package com.briletec.mememaker.models.editorhistory

import java.io.Serializable

enum class ActionType : Serializable {
    REORDER,
    MOVE,
    SCALE,
    DELETE,
    ADD,
    TEXT,
    FONT,
    TEXT_SIZE,
    TEXT_COLOR,
    ALIGNMENT,
    CROP,
    TRANSFORMATION
}
