/*
 * Names the kinds of events an editor view reports: removal, rotation, scaling or a gesture.
 */
package com.briletec.mememaker.models

enum class ViewEventActions {
    REMOVED,
    ROTATED,
    SCALED,
    GESTURED
}
