/*
 * Supplies a regex matching runs of characters other than letters, digits and spaces.
 */
package com.briletec.mememaker.presenters

class PunctuationRegexFactory : () -> Regex {
    override fun invoke(): Regex = Regex("[^\\p{L}\\p{N} ]+")

    companion object {
        @JvmField
        val instance = PunctuationRegexFactory()
    }
}
