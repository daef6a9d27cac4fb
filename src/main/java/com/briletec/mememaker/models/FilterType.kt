/*
 * Filter options keyed by a numeric id, with Gson serialization handled by EnumJsonAdapter.
 */
package com.briletec.mememaker.models

import com.google.gson.annotations.JsonAdapter
import com.briletec.requests.serializers.EnumJsonAdapter

@JsonAdapter(EnumJsonAdapter::class)
enum class FilterType(val id: Int?) {
    DEFAULT(null),
    RATING(0),
    DATE(1);

    companion object {
        /**
         * Any unknown id, such as 5, falls back to DEFAULT.
         */
        fun fromId(id: Int): FilterType = when (id) {
            0 -> RATING
            1 -> DATE
            else -> DEFAULT
        }
    }
}
