/*
 * Two-argument predicate: true when both values are equal via ==, including both null.
 */
package com.briletec.databinding.observable

object EqualityCheck : Function2<Any?, Any?, Boolean> {
    override fun invoke(
        first: Any?,
        second: Any?,
    ): Boolean {
        return first == second
    }
}
