/*
 * Predicate comparing two nullable values with ==; two nulls count as equal, one null never does.
 */
package com.briletec.databinding.observable

object SelectFontNameDarkPreviewContent : Function2<Any?, Any?, Boolean> {
    override fun invoke(
        first: Any?,
        second: Any?,
    ): Boolean {
        return first == second
    }
}
