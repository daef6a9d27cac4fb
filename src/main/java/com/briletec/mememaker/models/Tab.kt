/*
 * Maps each tab to a numeric id and a title string resource.
 */
package com.briletec.mememaker.models

import androidx.annotation.StringRes
import com.briletec.mememaker.R

enum class Tab(val id: Int, @StringRes val title: Int) {
    BEST(0, R.string.best),
    FRESH(1, R.string.fresh),
    FAVORITES(-2, R.string.favorites)
}
