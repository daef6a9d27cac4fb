/*
 * Lists two text setting kinds, TEXT and STROKE, as a Serializable enum.
 */
package com.briletec.mememaker.models

import java.io.Serializable

enum class TextSettingsType : Serializable {
    TEXT,
    STROKE,
}
