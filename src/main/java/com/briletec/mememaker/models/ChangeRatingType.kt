/*
 * Lists the two rating directions, serialized to JSON through a custom Gson enum adapter.
 */
package com.briletec.mememaker.models

import com.google.gson.annotations.JsonAdapter
import com.briletec.requests.serializers.EnumJsonAdapter

@JsonAdapter(EnumJsonAdapter::class)
enum class ChangeRatingType {
    INCREASE,
    DECREASE
}
