package com.briletec.mvp

import com.briletec.requests.ResponseInfo
import kotlin.jvm.internal.Ref

suspend fun BasePresenter<BaseView>.handleCacheAware(
    info: ResponseInfo<Any>,
    tag: String?,
    wasCache: Ref.BooleanRef,
) {
    // The flag only ever turns true, so it records whether any earlier emission came from cache.
    if (info.isFromCache) wasCache.element = true
    // A smart-silent error is reported silently only when a cached result was already shown.
    val calledTag = if (tag == "com.briletec.mvp.BasePresenter.TAG_SMART_SILENT_ERROR") {
        // Without a prior cached result, or on success, the tag becomes null and normal handling
        // applies.
        if (wasCache.element && !info.isFromCache && !info.isSuccess) "com.briletec.mvp.BasePresenter.TAG_SILENT_ERROR" else null
    } else tag
    onHandle(info, calledTag)
}
