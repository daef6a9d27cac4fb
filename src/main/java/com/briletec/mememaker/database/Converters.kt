/*
 * Room type converters that store FilterType as its integer id and TextCoordinates as a JSON
 * string, keeping null as null both ways so nullable columns round-trip.
 */
package com.briletec.mememaker.database

import androidx.room.TypeConverter
import com.briletec.mememaker.models.FilterType
import com.briletec.mememaker.models.TextCoordinates
import com.briletec.requests.serializers.JsonSerializer
import com.briletec.requests.serializers.Serializer
import java.io.StringReader

class Converters {

    @TypeConverter
    fun fromFilterType(value: FilterType?): Int? {
        return value?.id
    }

    @TypeConverter
    fun toFilterType(value: Int?): FilterType? {
        return value?.let { FilterType.fromId(it) }
    }

    @TypeConverter
    fun fromTextCoordinates(value: TextCoordinates?): String? {
        return value?.let { Serializer<JsonSerializer>()?.write(it) }
    }

    @TypeConverter
    fun fromTextCoordinates(value: String?): TextCoordinates? {
        return value?.let {
            // TextCoordinatesTypeReference's superType gives the JSON reader its target type, and
            // the untyped result is cast back to TextCoordinates.
            Serializer<JsonSerializer?>()?.read(
                StringReader(it),
                TextCoordinatesTypeReference().superType!!
            ) as TextCoordinates?
        }
    }

}
