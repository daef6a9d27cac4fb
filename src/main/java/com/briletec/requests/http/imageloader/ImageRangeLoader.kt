/*
 * Keeps images loaded for a window of list indices. loadRange widens the requested range by
 * offscreenOffset, asks imageOptions for each index, and diffs the result against the settings
 * applied last. New settings load either synchronously from a source's cache or through an async
 * download keyed by URL in pendingRequests; items sharing a URL join one request, and each of them
 * gets the result through onImageLoadFinished. Before each pass, requests whose items have all
 * left the window are cancelled, and loaded entries outside it are reported through
 * onImageOutOfRange. refresh and a failed first-pass job clear state and replay lastRange, while
 * release cancels everything without replaying.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable
import androidx.annotation.VisibleForTesting
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.ImageLoadSource
import com.briletec.requests.http.imageloader.model.ImageOptions
import com.briletec.requests.http.imageloader.model.ImageRequestData
import com.briletec.requests.http.imageloader.model.ImageSource
import com.briletec.requests.http.imageloader.model.IndexedSettings
import com.briletec.requests.http.imageloader.model.ModelInfo
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.LinkedList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * rangeLoaderId is passed back through every callback. size and imageOptions are read on each
 * loadRange, so they reflect the list as it is at that moment.
 */
class ImageRangeLoader constructor(
    var rangeLoaderId: Any = Any(),
    private val scope: CoroutineScope,
    private val offscreenOffset: Int = OFFSCREEN_OFFSET,
    private val size: () -> Int,
    private val imageOptions: (index: Int) -> Set<ImageOptions>?,
    private val onImageOutOfRange: (ModelInfo, Any, IntRange) -> Unit,
    private val onImageLoadFinished: (ModelInfo, DownloadableImage, Any) -> Unit,
    private val onImageLoadStarted: (ModelInfo, Any) -> Unit
) {

    companion object {
        const val OFFSCREEN_OFFSET: Int = 2
    }

    /**
     * Only the first-pass job is stored here, and only that job carries the failure handler.
     */
    private var loadJob: Job? = null
    /**
     * False until the first RangeLoadInitCoroutine runs, then true for the rest of this loader's
     * life. It is copied into loaded images, and it makes later passes run inline while loadJob is
     * active.
     */
    private var immediate: Boolean = false

    /**
     * When set, it replaces Dispatchers.IO for async downloads.
     */
    @VisibleForTesting
    var dispatcher: CoroutineDispatcher? = null

    /**
     * In-flight async downloads by URL; each entry lists the models waiting on that URL.
     */
    private val pendingRequests = hashMapOf<String, ImageRequestData>()
    private val loadedBitmaps = LinkedList<ModelInfo>()
    /**
     * Settings applied by the last pass. loadRange compares against them to skip unchanged
     * windows, and loadRangeInternal diffs against them.
     */
    private var currentSettings: List<IndexedSettings> = emptyList()
    /**
     * The range as requested, before widening; reloadLastRange replays it.
     */
    private var lastRange: IntRange = IntRange.EMPTY

    @VisibleForTesting
    val canceledUrls: MutableList<String> = arrayListOf()

    private inner class LoadDrawableCoroutine(
        private val imageSource: ImageSource,
        private val setting: ImageOptions
    ) : () -> DownloadableImage {

        // runBlocking parks the calling thread until the callback resumes; this runs inside async
        // on the IO or test dispatcher. A null drawable and a failure both resume with a
        // null-drawable image, so the deferred completes normally on load errors.
        override fun invoke(): DownloadableImage = runBlocking {
            return@runBlocking suspendCoroutine<DownloadableImage> {
                val callback = object : NoTaggedDrawableCallback {
                    override fun onResult(result: Drawable?) {
                        if (result != null) {
                            val resource = setting.imageFactory(result)
                            it.resume(DownloadableImage(setting.imageId, resource, setting.url, ImageLoadSource.LOAD, immediate))
                        } else {
                            it.resume(DownloadableImage(setting.imageId, null, setting.url, ImageLoadSource.LOAD, immediate))
                        }
                    }

                    override fun onFailure(exception: Throwable?) {
                        it.resume(DownloadableImage(setting.imageId, null, setting.url, ImageLoadSource.LOAD, immediate))
                    }
                }
                imageSource.loadDrawable(callback, setting.url, setting.size, setting.roundAs)
            }
        }
    }

    /**
     * Cache path: it loads synchronously and reports straight to onImageLoadFinished, skipping
     * pendingRequests and onImageLoadStarted.
     */
    private inner class SyncCacheLoadCoroutine(
        private val imageSource: ImageSource,
        private val setting: ImageOptions,
        private val rangeLoader: ImageRangeLoader,
        private val info: ModelInfo,
        private val url: String
    ) : () -> Unit {

        override fun invoke() {
            val imageOrNull = imageSource.loadSync(setting)
            val downloadableImage = if (imageOrNull != null) {
                val resource = setting.imageFactory(imageOrNull)
                DownloadableImage(setting.imageId, resource, url, ImageLoadSource.CACHE, immediate)
            } else {
                DownloadableImage(setting.imageId, null, url, ImageLoadSource.CACHE, immediate)
            }
            onImageLoadFinished(info, downloadableImage, rangeLoader.rangeLoaderId)
        }
    }

    private inner class LoadFailureHandler(private val loader: ImageRangeLoader) : (Throwable?) -> Unit {
        /**
         * invokeOnCompletion runs on normal completion as well as on failure or cancel; only on
         * failure it drops the job and the settings, then replays lastRange.
         */
        override fun invoke(cause: Throwable?) {
            if (cause == null || cause is CancellationException) return
            loader.loadJob = null
            // Emptying the settings keeps the replay from being skipped as unchanged, and it makes
            // every setting count as new.
            loader.currentSettings = emptyList()
            loader.reloadLastRange()
        }
    }

    private inner class RangeLoadCoroutine(
        private val loader: ImageRangeLoader,
        private val range: IntRange,
        private val newSettings: List<IndexedSettings>
    ) : () -> Unit {

        override fun invoke() = loader.loadRangeInternal(loader.scope, range, newSettings)
    }

    private inner class RangeLoadInitCoroutine(
        private val loader: ImageRangeLoader,
        private val range: IntRange,
        private val settings: List<IndexedSettings>
    ) : () -> Unit {

        override fun invoke() {
            // Set before the first pass so that its images, and the passes after it, see the flag.
            loader.immediate = true
            loader.loadRangeInternal(loader.scope, range, settings)
        }
    }

    @VisibleForTesting
    val keysToDeferredCopy: Map<String, ImageRequestData>
        get() = pendingRequests.toMap()

    internal fun loadRangeInternal(scope: CoroutineScope, range: IntRange, newSettings: List<IndexedSettings>) {

        // Runs first, so requests and images that left the range are dropped before new loads
        // start.
        resetBitmapsOutOfRange(range, rangeLoaderId)

        // If no applied setting falls in the new range, every new setting loads; otherwise only
        // settings not applied before do. For example, with 3..9 applied and 5..11 new, only
        // indices 10 and 11 load, plus any index whose options changed.
        val clipped = currentSettings.filter { it.index in range }
        val toAction: MutableList<IndexedSettings> = mutableListOf()
        if (clipped.isEmpty()) {
            toAction.addAll(newSettings)
        } else {
            newSettings.forEach { setting ->
                if (!currentSettings.contains(setting)) toAction.add(setting)
            }
        }

        currentSettings = newSettings
        for (options in toAction) {
            val info = options.modelInfo
            val setting = options.setting
            // Blank URLs finish at once with no drawable and never reach a source.
            if (setting.url.isBlank()) {
                val image = DownloadableImage(setting.imageId, null, setting.url, ImageLoadSource.REQUEST)
                onImageLoadFinished(info, image, rangeLoaderId)
                continue
            }
            val imageSource = setting.imageSource
            // Only the first model for a URL starts a load; later models join that request in the
            // else branch.
            if (!pendingRequests.containsKey(setting.url)) {
                if (imageSource.canSynchronous(setting.url)) {
                    val coroutine = SyncCacheLoadCoroutine(imageSource, setting, this, info, setting.url)
                    scope.launchHere { coroutine() }
                } else {
                    val dispatcher = dispatcher ?: Dispatchers.IO
                    val coroutine = LoadDrawableCoroutine(imageSource, setting)
                    val deferred = scope.async(dispatcher) { coroutine() }
                    val data = ImageRequestData(deferred, mutableListOf(info))
                    pendingRequests[setting.url] = data
                    onImageLoadStarted(info, rangeLoaderId)
                    // Delivers only if the map still holds this same request object, because
                    // cancellation, refresh or release may have removed it. A cancelled deferred
                    // makes await throw CancellationException, which ends this coroutine without
                    // delivering anything.
                    scope.launch {
                        val image = deferred.await()
                        if (pendingRequests[setting.url] === data) {
                            pendingRequests.remove(setting.url)
                            // One result reaches every model that joined while the download ran.
                            data.modelInfos.forEach { model ->
                                onImageLoadFinished(model, image, rangeLoaderId)
                            }
                        }
                    }
                }
            } else {
                // Joins the pending request unless a model with the same id already waits on it.
                pendingRequests[setting.url]?.also { request ->
                    val duplicate = request.modelInfos.find { it.id == info.id }
                    if (duplicate == null) {
                        val item = pendingRequests[setting.url]
                        item?.also { data ->
                            data.modelInfos.add(info)
                        }
                    }
                }
            }
        }
    }

    private fun resetBitmapsOutOfRange(range: IntRange, listType: Any) {
        cancelRequestsOutOfRange(range)
        if (loadedBitmaps.isEmpty()) return
        // Scans until the first out-of-range entry, then removes all such entries in one iterator
        // pass and breaks. Continuing the outer loop after iterator.remove would throw
        // ConcurrentModificationException.
        for (data in loadedBitmaps) {
            if (data.index !in range) { //out of range
                val iterator = loadedBitmaps.iterator()
                while (iterator.hasNext()) {
                    val info = iterator.next()
                    if (info.index !in range) {
                        onImageOutOfRange(info, listType, range)
                        iterator.remove()
                    }
                }
                break
            }
        }
    }

    fun clearLastRange() {
        lastRange = IntRange.EMPTY
    }

    /**
     * With size 0 this range is empty, which loadRange ignores.
     */
    fun loadAll() = loadRange(0 until size())

    fun loadRange(range: IntRange) {
        // Every empty IntRange equals IntRange.EMPTY, so empty requests and requests with a
        // negative start are ignored.
        if (range.first < 0 || range == IntRange.EMPTY) return
        val start = maxOf(0, range.first - offscreenOffset)
        // Example: range 5..8 with offset 2 and size 10 gives 3..9. With size 0, end is -1 and the
        // check below returns.
        val end = minOf(range.last + offscreenOffset, size() - 1)
        if (start > end) return
        val fetchRange = start..end
        val newSettings: MutableList<IndexedSettings> = mutableListOf()

        for (i in fetchRange) {
            imageOptions(i)?.forEach { imageOptions ->
                newSettings.add(IndexedSettings(i, imageOptions))
            }
        }

        // List equality: an identical window with identical options skips the pass and leaves
        // lastRange untouched.
        val sameSettings = currentSettings == newSettings

        if (sameSettings) return
        lastRange = range

        // A new tracked job starts when none exists or the last one has finished or been
        // cancelled.
        val isInitJob = loadJob == null || loadJob?.isActive == false
        val coroutine = if (isInitJob) {
            RangeLoadInitCoroutine(this, fetchRange, newSettings)
        } else {
            if (immediate) {
                loadRangeInternal(scope, fetchRange, newSettings)
                return
            }
            RangeLoadCoroutine(this, fetchRange, newSettings)
        }
        // Only the first-pass job gets the failure handler and is kept in loadJob.
        val loadJob = scope.launchUI { coroutine() }
        if (isInitJob) {
            loadJob.invokeOnCompletion(LoadFailureHandler(this))
            this.loadJob = loadJob
        }
    }

    fun refresh() {
        // Cancels everything and forgets the applied settings, so the replay loads the last range
        // from scratch. The cancelled job's handler ignores cancellation, so it does not replay a
        // second time.
        loadJob?.cancel()
        pendingRequests.forEach { (_, value) -> value.bitmapDeferred.cancel() }
        pendingRequests.clear()
        loadedBitmaps.clear()
        currentSettings = emptyList()
        reloadLastRange()
    }

    fun release() {
        // Like refresh, but it reports each loaded model as out of range with an empty range and
        // does not reload; lastRange is kept.
        loadJob?.cancel()
        pendingRequests.forEach { (_, value) -> value.bitmapDeferred.cancel() }
        pendingRequests.clear()
        loadedBitmaps.forEach { info ->
            onImageOutOfRange(info, rangeLoaderId, IntRange.EMPTY)
        }
        loadedBitmaps.clear()
        currentSettings = emptyList()
    }

    fun reloadLastRange() {
        if (lastRange != IntRange.EMPTY) {
            loadRange(lastRange)
        }
    }

    private fun cancelRequestsOutOfRange(range: IntRange) {
        if (pendingRequests.isEmpty()) return
        val iterator = pendingRequests.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val value = entry.value
            if (value.modelInfos.isEmpty()) continue
            // Drops waiting models outside the range and cancels the download only when none
            // remain. For example, a URL shared by indices 2 and 6 stays alive for range 5..9,
            // with only 6 still waiting.
            if (value.modelInfos.any { it.index !in range }) {
                val infosIterator = value.modelInfos.iterator()
                while (infosIterator.hasNext()) {
                    val info = infosIterator.next()
                    if (info.index !in range) {
                        infosIterator.remove()
                    }
                }
                if (value.modelInfos.isEmpty()) {
                    canceledUrls.add(entry.key)
                    value.bitmapDeferred.cancel()
                    iterator.remove()
                }
            }
        }
    }
}
