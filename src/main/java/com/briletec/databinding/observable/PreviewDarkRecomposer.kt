/*
 * Converts any value to text with toString; a null input yields the text "null".
 */
package com.briletec.databinding.observable

object PreviewDarkRecomposer : Function1<Any?, CharSequence> {
    override fun invoke(value: Any?): CharSequence {
        return value.toString()
    }
}
