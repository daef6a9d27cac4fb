/*
 * A shared function that turns any value into text with toString; a null item becomes the text
 * null.
 */
package com.briletec.databinding.observable

object StringifyFunction : Function1<Any?, CharSequence> {
    override fun invoke(item: Any?): CharSequence = item.toString()
}
