/*
 * A holder given one of these can redraw just the matching part.
 */
package com.briletec.mememaker.screens

/**
 * Partial-update payloads the editor's and the memes lists' adapters pass to their holders.
 */
enum class Payload {
    ALL,
    UPDATE_SCROLL,
    SELECTION,
    ADD_DATA,
    UPDATE_FAVOURITE
}
