/*
 * Enumerates analytics sources. typeName drops TYPE_ and lowercases the rest with Kotlin's
 * locale-invariant lowercase(), so TYPE_SEARCH_IMAGE always reports as search_image.
 */
package com.briletec.mememaker.analitics.models

// The first three follow the order of Tab (BEST, FRESH, FAVORITES): callers index them by its ordinal.
enum class AnalyticsTargetActionFrom {
    TYPE_BEST,
    TYPE_FRESH,
    TYPE_FAVOURITE,
    TYPE_MAIN,
    TYPE_EDITOR,
    TYPE_SEARCH,
    TYPE_SEARCH_IMAGE,
    TYPE_GALLERY,
    TYPE_PHOTO,
    TYPE_IMAGE,
    TYPE_GLOBAL,
    TYPE_TOOL_PANEL,
    TYPE_VIEW;

    val typeName: String get() = name.removePrefix("TYPE_").lowercase()
}
