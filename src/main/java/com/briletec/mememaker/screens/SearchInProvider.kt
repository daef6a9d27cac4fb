/*
 * Reads SearchIn from the launching intent's extras, using bundle() instead when extras are null.
 */
package com.briletec.mememaker.screens

import com.briletec.utils.bundle

class SearchInProvider(private val activity: SearchActivity) : () -> SearchIn {

    override fun invoke(): SearchIn = (activity.intent.extras ?: bundle()).let { SearchIn.fromBundle(it) }
}
