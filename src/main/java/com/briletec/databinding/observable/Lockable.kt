/*
 * Declares one mutable flag, isLocked, which implementers must expose for both reading and
 * writing.
 */
package com.briletec.databinding.observable

/**
 * A value holder that can mark its changes as made from code rather than by the user.
 */
interface Lockable {
    var isLocked: Boolean
}
