/*
 * Constants only; the enum holds no logic.
 */
package com.briletec.ui.dialogs

/**
 * The button an alert was closed with; closing it any other way counts as NEUTRAL.
 */
enum class DialogResult {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
