/*
 * Builds ImageRangeLoader instances from suppliers of image providers, consumers or indexed
 * controllers, plus optional empty and error drawable suppliers, an interceptor mapping
 * DownloadableImage to DownloadableImage, and optional out-of-range, load-finished and
 * load-started callbacks. Every path ends in one ImageRangeLoader constructor call. That call
 * always takes the id, scope and offscreen offset first, followed by five collaborators built from
 * the suppliers. The two controller variants pass a single supplier as both providers and
 * consumers and delegate to the matching providers-and-consumers builder. The indexed variant
 * assembles its own set of indexed collaborators.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable

import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.DownloadableImageConsumer
import com.briletec.requests.http.imageloader.model.DownloadableImageController
import com.briletec.requests.http.imageloader.model.DownloadableImageProvider
import com.briletec.requests.http.imageloader.model.IndexedDownloadableImageController
import com.briletec.requests.http.imageloader.model.ModelInfo

import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own, so every call builds a new loader. The default rangeLoaderId = Any()
 * gives each loader a distinct identity unless the caller passes a shared one.
 */
object ImageLoaderFactory {

    // controllers act both as image providers and as image consumers
    fun imageControllersLoader(
        rangeLoaderId: Any = Any(),
        scope: CoroutineScope,
        offscreenOffset: Int = 2,
        imageControllers: () -> List<DownloadableImageController>,
        emptyImage: () -> Drawable? = { null },
        errorImage: () -> Drawable? = { null },
        consumeInterceptor: (DownloadableImage) -> DownloadableImage = {
            it
        },
        onImageOutOfRange: ((ModelInfo, Any, IntRange) -> Unit)? = null,
        onImageLoadFinished: ((ModelInfo, DownloadableImage, Any) -> Unit)? = null,
        onImageLoadStarted: ((ModelInfo, Any) -> Unit)? = DefaultImageLoadStartedHandler(
            imageControllers,
            emptyImage
        )
    ): ImageRangeLoader {
        // The same supplier is passed as providers and consumers. This compiles because function
        // types and List are covariant in their result. The default start callback is built from
        // these same controllers and emptyImage. Passing null explicitly hands null on to the
        // loader's start handler.
        return imageProvidersAndConsumersLoader(
            rangeLoaderId,
            scope,
            offscreenOffset,
            imageControllers,
            imageControllers,
            emptyImage,
            errorImage,
            consumeInterceptor,
            onImageOutOfRange,
            onImageLoadFinished,
            onImageLoadStarted
        )
    }

    // cyclic variant of imageControllersLoader
    fun imageCyclicControllersLoader(
        rangeLoaderId: Any = Any(),
        scope: CoroutineScope,
        offscreenOffset: Int = 2,
        imageControllers: () -> List<DownloadableImageController>,
        emptyImage: () -> Drawable? = { null },
        errorImage: () -> Drawable? = { null },
        consumeInterceptor: (DownloadableImage) -> DownloadableImage = {
            it
        },
        onImageOutOfRange: ((ModelInfo, Any, IntRange) -> Unit)? = null,
        onImageLoadFinished: ((ModelInfo, DownloadableImage, Any) -> Unit)? = null,
        onImageLoadStarted: ((ModelInfo, Any) -> Unit)? = PlaceholderImageConsumer(
            imageControllers,
            emptyImage
        )
    ): ImageRangeLoader {
        // Differs from imageControllersLoader only in delegating to the cyclic builder and in its
        // default start callback. Here that default is PlaceholderImageConsumer rather than
        // DefaultImageLoadStartedHandler, both made from the controllers and emptyImage.
        return imageCyclicProvidersAndConsumersLoader(
            rangeLoaderId,
            scope,
            offscreenOffset,
            imageControllers,
            imageControllers,
            emptyImage,
            errorImage,
            consumeInterceptor,
            onImageOutOfRange,
            onImageLoadFinished,
            onImageLoadStarted
        )
    }

    // cyclic loader: the index range is not bound to the providers list
    fun imageCyclicProvidersAndConsumersLoader(
        rangeLoaderId: Any = Any(),
        scope: CoroutineScope,
        offscreenOffset: Int = 2,
        imageProviders: () -> List<DownloadableImageProvider>,
        imageConsumers: () -> List<DownloadableImageConsumer>,
        emptyImage: () -> Drawable? = { null },
        errorImage: () -> Drawable? = { null },
        consumeInterceptor: (DownloadableImage) -> DownloadableImage = {
            it
        },
        onImageOutOfRange: ((ModelInfo, Any, IntRange) -> Unit)? = null,
        onImageLoadFinished: ((ModelInfo, DownloadableImage, Any) -> Unit)? = null,
        onImageLoadStarted: ((ModelInfo, Any) -> Unit)? = null
    ): ImageRangeLoader {

        // The constructor is positional, so order matters: the index component, the provider
        // component, then the out-of-range, load-finished and load-started handlers. Unlike the
        // non-cyclic builder, the index component gets no providers supplier. Each of the three
        // handlers receives rangeLoaderId alongside its callback.
        return ImageRangeLoader(
            rangeLoaderId,
            scope,
            offscreenOffset,
            MaxIndexSupplier(),
            ImageProviderSelector(imageProviders),
            ClearOutOfRangeImages(
                imageConsumers,
                consumeInterceptor,
                emptyImage,
                onImageOutOfRange, rangeLoaderId
            ),
            ImageLoadFinishedHandler(
                errorImage,
                emptyImage,
                imageConsumers,
                consumeInterceptor,
                onImageLoadFinished,
                rangeLoaderId
            ),
            ImageLoadStartedHandler(
                onImageLoadStarted,
                rangeLoaderId
            )
        )
    }

    // indexed controllers act as providers and consumers at once
    fun imageIndexedLoader(
        rangeLoaderId: Any = Any(),
        scope: CoroutineScope,
        indexedImageControllers: () -> List<IndexedDownloadableImageController>,
        emptyImage: () -> Drawable? = { null },
        errorImage: () -> Drawable? = { null },
        consumeInterceptor: (DownloadableImage) -> DownloadableImage = {
            it
        },
        onImageOutOfRange: ((ModelInfo, Any, IntRange) -> Unit)? = null,
        onImageLoadFinished: ((ModelInfo, DownloadableImage, Any) -> Unit)? = null,
        onImageLoadStarted: ((ModelInfo, Any) -> Unit)? = IndexedEmptyImageConsumer(
            indexedImageControllers,
            emptyImage
        ),
        offscreenOffset: Int = 2
    ): ImageRangeLoader {
        // Every collaborator reads from indexedImageControllers; there is no separate consumer
        // supplier. offscreenOffset is the last parameter here but the third in the other
        // builders, so positional calls cannot copy their order.
        return ImageRangeLoader(
            rangeLoaderId,
            scope,
            offscreenOffset,
            NextImageIndexProvider(indexedImageControllers),
            IndexedImageOptionsProvider(indexedImageControllers),
            IndexedOutOfRangeHandler(
                indexedImageControllers,
                consumeInterceptor,
                emptyImage,
                onImageOutOfRange, rangeLoaderId
            ),
            IndexedImageLoadFinishedHandler(
                errorImage,
                emptyImage,
                indexedImageControllers,
                consumeInterceptor,
                onImageLoadFinished,
                rangeLoaderId
            ),
            IndexedImageLoadStartedHandler(
                onImageLoadStarted,
                rangeLoaderId
            )
        )
    }

    /**
     * Shares its signature with imageCyclicProvidersAndConsumersLoader but assembles different
     * collaborators. Its default onImageLoadStarted is null, whereas imageControllersLoader
     * supplies a handler by default.
     */
    fun imageProvidersAndConsumersLoader(
        rangeLoaderId: Any = Any(),
        scope: CoroutineScope,
        offscreenOffset: Int = 2,
        imageProviders: () -> List<DownloadableImageProvider>,
        imageConsumers: () -> List<DownloadableImageConsumer>,
        emptyImage: () -> Drawable? = { null },
        errorImage: () -> Drawable? = { null },
        consumeInterceptor: (DownloadableImage) -> DownloadableImage = {
            it
        },
        onImageOutOfRange: ((ModelInfo, Any, IntRange) -> Unit)? = null,
        onImageLoadFinished: ((ModelInfo, DownloadableImage, Any) -> Unit)? = null,
        onImageLoadStarted: ((ModelInfo, Any) -> Unit)? = null
    ): ImageRangeLoader {

        // Providers feed the first two components, and consumers feed the out-of-range and
        // finished handlers. consumeInterceptor and emptyImage go to both of those handlers, while
        // errorImage goes only to the finished handler.
        return ImageRangeLoader(
            rangeLoaderId,
            scope,
            offscreenOffset,
            SliderItemUpdate(imageProviders),
            SliderStateListener(imageProviders),
            SliderItemStateUpdate(
                imageConsumers,
                consumeInterceptor,
                emptyImage,
                onImageOutOfRange, rangeLoaderId
            ),
            ImageLoadFinishedCallback(
                errorImage,
                emptyImage,
                imageConsumers,
                consumeInterceptor,
                onImageLoadFinished,
                rangeLoaderId
            ),
            ImageLoadStartedCallback(
                onImageLoadStarted,
                rangeLoaderId
            )
        )
    }
}
