/*
 * Wraps a single mutable TextSettingsType in a data class.
 */
package com.briletec.mememaker.models

data class TextSettingsColorModel(var type: TextSettingsType)
