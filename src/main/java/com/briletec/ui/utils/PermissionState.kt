/*
 * Constants only; the code handling a request chooses which one to return.
 */
package com.briletec.ui.utils

/**
 * What a permission request ended with: granted, a rationale to show before asking again, a
 * message that the permission was denied for good, or nothing to do.
 */
enum class PermissionState {
    GRANTED,
    SHOW_MESSAGE,
    SHOW_DENIED_MESSAGE,
    NOTHING
}
