/*
 * Enumerates the recommendation kinds: best, new, favorites and custom.
 */
package com.briletec.mememaker.models

enum class RecommendationType {
    BEST,
    NEW,
    FAVORITES,
    CUSTOM
}
