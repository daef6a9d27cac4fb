/*
 * A shared two-argument predicate that compares values with Kotlin ==, so two nulls count as
 * equal.
 */
package com.briletec.databinding.observable

object EqualsFunction : Function2<Any?, Any?, Boolean> {
    override fun invoke(first: Any?, second: Any?): Boolean = first == second
}
