/*
 * A callable that ignores its string list and always returns the fixed message.
 */
package com.briletec.ui.utils

class RowMeasurePolicies(private val message: String?) : (List<String>) -> CharSequence? {

  override fun invoke(it: List<String>): CharSequence? = message

}
