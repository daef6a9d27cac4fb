/*
 * Pairs each annotation kind with its tag text, phone or url.
 */
package com.briletec.mememaker.compose.screen.downloadfont

enum class StringAnnotations(val annotation: String) {
    PHONE("phone"),
    URL("url")
}
