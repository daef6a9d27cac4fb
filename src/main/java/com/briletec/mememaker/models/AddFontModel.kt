/*
 * Declares an empty class with no properties, constructor parameters or behavior.
 */
package com.briletec.mememaker.models

class AddFontModel
