/*
 * Names the three handle gestures: rotating, scaling or removing the item.
 */
package com.briletec.mememaker.controls.layer

/**
 * The handle gesture a layer item is running; kept in the item's tag while the gesture lasts.
 */
enum class InterceptAction {
    ROTATION,
    SCALING,
    REMOVE
}
