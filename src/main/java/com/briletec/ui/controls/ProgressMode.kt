package com.briletec.ui.controls

/**
 * How a screen shows that work is going on: a blocking action, a first load or a refresh of
 * content already shown.
 */
enum class ProgressMode {
    ACTION,
    LOADING,
    REFRESH
}
