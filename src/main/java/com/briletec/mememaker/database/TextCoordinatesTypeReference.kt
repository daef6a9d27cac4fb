/*
 * Captures the TextCoordinates type so Converters can pass it to the JSON reader.
 */
package com.briletec.mememaker.database

import com.briletec.mememaker.models.TextCoordinates
import com.briletec.utils.ReflectionUtils

internal class TextCoordinatesTypeReference: ReflectionUtils.TypeReference<TextCoordinates>() {

}
