/*
 * Unwraps a response's ApiResult payload, giving null when the body is missing or its code is
 * nonzero.
 */
@file:JvmName("ApiResultKt")

package com.briletec.mememaker.models

import com.briletec.requests.ResponseInfo

fun <T> ResponseInfo<ApiResult<T>>.result(): T? = data?.getData()
