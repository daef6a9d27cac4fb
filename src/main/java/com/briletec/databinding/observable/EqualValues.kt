/*
 * Equality predicate for two nullable values using ==, which calls equals.
 */
package com.briletec.databinding.observable

object EqualValues : Function2<Any?, Any?, Boolean> {
    override fun invoke(
        first: Any?,
        second: Any?,
    ): Boolean {
        return first == second
    }
}
