/*
 * Constants only, with no behaviour of their own.
 */
package com.briletec.requests.ui

/**
 * What an image view shows while its image loads: nothing, the loaded percent or an animation.
 */
enum class IndicatorMode {
    NONE,
    PERCENT,
    ANIMATE
}
