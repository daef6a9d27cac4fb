/*
 * Gives a list of TextCoordinate its own concrete, non-generic class.
 */
package com.briletec.mememaker.models

class TextCoordinates : ArrayList<TextCoordinate>()
