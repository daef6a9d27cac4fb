/*
 * Enumerates two font-related parameter kinds: the font name and the font weight.
 */
package com.briletec.mememaker.models

enum class QueryParamType {
    FONT_NAME, FONT_WEIGHT
}
