/*
 * Backs the expanded-image screen: it keeps a palette of background colors, fetches the image's
 * metadata once at creation to learn its pixel size, and publishes each change as a new
 * ExpandScreenState on expandedStateFlow. Color selection rewrites the palette in place and
 * re-emits. Saving is handed to SavePictureCoroutine, and the companion wraps the assisted factory
 * in a ViewModelProvider.Factory.
 */
package com.briletec.mememaker.compose.screen.expanded

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.briletec.mememaker.R
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter
import com.briletec.mememaker.compose.base.BaseViewModel
import com.briletec.mememaker.compose.composable.ColorItemState
import com.briletec.mememaker.compose.theme.carnation
import com.briletec.mememaker.compose.theme.elephant
import com.briletec.mememaker.compose.theme.ripeLemon
import com.briletec.mememaker.compose.theme.teal
import com.briletec.requests.data.ImageMetadata
import com.briletec.requests.http.HttpImageRequest
import com.briletec.utils.launchHere
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class ExpandViewModel @AssistedInject constructor(
    @Assisted val imageUri: Uri?,
    internal val analyticsAdapter: AnalyticsAdapter
) : BaseViewModel() {

    /**
     * selectColor swaps entries for copies so at most one stays selected, and savePictureUri reads
     * the selected entry's background.
     */
    internal val colors: MutableList<ColorItemState> = mutableListOf(
        ColorItemState("WHITE", Color.White, true, Color.Gray),
        ColorItemState("Yellow_2", ripeLemon, false),
        ColorItemState("Red_2", carnation, false),
        ColorItemState("Teal", teal, false),
        ColorItemState("BLUE", elephant, false)
    )

    /**
     * Kotlin's toString on a null Uri yields the text "null", so this string is never null.
     */
    internal val imageUriString = imageUri.toString()
    /**
     * Stays Size.Unspecified until the metadata request in init returns data.
     */
    internal var imageSize = Size.Unspecified

    /**
     * The first state has no image URI, so the screen has nothing to load until init emits again.
     */
    val expandedStateFlow = MutableStateFlow(
        ExpandScreenState(
            imageUri = null,
            colors = colors.toList(),
            selectColor = colors.firstOrNull { it.isSelected }?.background ?: Color.Unspecified,
            background = BACKGROUND_ID,
            preliminarySize = imageSize
        )
    )

    init {
        // Runs once per view model and emits the state carrying the URI even when the response had
        // no data.
        viewModelScope.launchHere {
            val response = HttpImageRequest(imageUri.toString()).call<ImageMetadata>(null)
            val model = response.data
            model?.let {
                // Metadata of 800 by 600 gives Size(800f, 600f).
                imageSize = Size(it.width.toFloat(), it.height.toFloat())
            }
            expandedStateFlow.emit(
                ExpandScreenState(
                    imageUri = imageUriString,
                    colors = colors.toList(),
                    selectColor = colors.firstOrNull { it.isSelected }?.background ?: Color.Unspecified,
                    background = BACKGROUND_ID,
                    preliminarySize = imageSize
                )
            )
        }
    }

    @AssistedFactory
    interface ExpandViewModelFactory {
        fun create(imageUri: Uri?): ExpandViewModel
    }

    /**
     * The returned Job lets callers wait for or cancel the save.
     */
    fun savePicture(left: Float, top: Float, right: Float, bottom: Float): Job =
        viewModelScope.launchHere { SavePictureCoroutine(this@ExpandViewModel, left, top, right, bottom)(this) }

    fun selectColor(selectItem: ColorItemState) {
        // The index is found before any copy is written, because indexOf compares by equality.
        // Selecting Teal while WHITE is selected gives index 3, unselects entry 0, then marks
        // entry 3.
        val index = colors.indexOf(selectItem)
        // Clear the previous selection before marking the new item
        colors.firstOrNull { it.isSelected }?.let { selected ->
            val selectedIndex = colors.indexOf(selected)
            colors[selectedIndex] = colors[selectedIndex].copy(isSelected = false)
        }
        if (index >= 0) {
            colors[index] = selectItem.copy(isSelected = true)
        }
        // The emitted color comes from selectItem itself, so it is reported even if the item was
        // not in the list and nothing got marked.
        viewModelScope.launchHere {
            expandedStateFlow.emit(
                ExpandScreenState(
                    imageUri = imageUriString,
                    colors = colors.toList(),
                    selectColor = selectItem.background,
                    background = BACKGROUND_ID,
                    preliminarySize = imageSize
                )
            )
        }
    }

    companion object {
        @DrawableRes
        val BACKGROUND_ID = R.drawable.layer_background_grid_cell

        /**
         * Each create call returns a view model bound to uri, whatever modelClass is asked for.
         */
        fun getViewModel(factory: ExpandViewModelFactory, uri: Uri?) = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                factory.create(uri) as T
        }
    }
}
