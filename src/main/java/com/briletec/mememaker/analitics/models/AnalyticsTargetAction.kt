/*
 * A single-entry enum whose typeName strips the TYPE_ prefix and lowercases the rest, which gives
 * from.
 */
package com.briletec.mememaker.analitics.models

enum class AnalyticsTargetAction {
    TYPE_FROM;

    val typeName: String get() = name.removePrefix("TYPE_").lowercase()
}
