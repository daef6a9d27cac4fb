/*
 * Keeps the download-font screen's editable values in mutable fields and republishes them as a new
 * LoadFontState after each change. Init decodes the example text from saved state and seeds the
 * name and weight models from the repository. Toggling italic reloads the font through the
 * repository. The button either shows the stored error or launches the save coroutine. openScreen
 * resets the error and the models each time the screen opens.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.FontRepository
import com.briletec.mememaker.compose.base.BaseViewModel
import com.briletec.mememaker.compose.composable.CheckedItemState
import com.briletec.mememaker.compose.composable.EditTextViewModel
import com.briletec.mememaker.utils.fromBase64
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DownloadFontViewModel @Inject constructor(
    internal val fontRepository: FontRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Internal so that the helpers given this view model can read and update these fields.
     */
    internal var isChecked: Boolean = false
    internal var isLoading: Boolean = false
    internal var fontPath: String? = null
    private var currentText: String = ""
    internal var errorMessage: String? = null
    private var weightModel: EditTextViewModel
    private var nameModel: EditTextViewModel
    val downloadFontStateFlow: MutableStateFlow<LoadFontState>

    init {
        val exampleText: String? = savedStateHandle.get<String>("exampleText")
        // With no exampleText key, the text starts empty.
        currentText = exampleText?.fromBase64() ?: ""
        weightModel = EditTextViewModel(
            "2",
            fontRepository.currentWeight,
            false,
            R.string.font_weight
        )
        nameModel = EditTextViewModel(
            "1",
            fontRepository.currentName,
            false,
            R.string.font_name
        )
        // Created last because getState reads both models assigned above.
        downloadFontStateFlow = MutableStateFlow(getState())
    }

    private fun getCheckedModel(): CheckedItemState {
        return CheckedItemState("1", textId = R.string.italic, isChecked = isChecked)
    }

    /**
     * Builds a new state, including a new checkbox model, on every call; the font family is read
     * from the repository at call time.
     */
    internal fun getState(): LoadFontState {
        return LoadFontState(
            R.string.type_something,
            currentText,
            fontRepository.currentFontFamily,
            nameModel,
            weightModel,
            getCheckedModel(),
            isLoading,
            fontPath
        )
    }

    /**
     * The Job is not stored, so each click with no error starts another coroutine.
     */
    private fun saveFont(): Job = viewModelScope.launch {
        LoadFontCoroutine(this@DownloadFontViewModel)
    }

    fun onCheckedChange(isCheck: Boolean) {
        isChecked = isCheck
        // Reloads using the repository's current name and weight, not whatever is typed into the
        // edit models.
        fontRepository.loadFont(
            fontRepository.currentName,
            fontRepository.currentWeight,
            isChecked,
            FontFamilySelection(this),
            ErrorMessageHandler(this)
        )
        downloadFontStateFlow.value = getState()
    }

    fun onTextButtonClick() {
        // When errorMessage is set, only a snackbar with that text appears and nothing is saved.
        errorMessage?.let { showMessage(createSnackBarEvent(it)) } ?: saveFont()
    }

    fun onTextChanged(text: String) {
        currentText = text
        downloadFontStateFlow.value = getState()
    }

    /**
     * Replacing the models discards any unsaved input in the previous ones and reloads the
     * repository's values.
     */
    fun openScreen() {
        errorMessage = null
        weightModel = EditTextViewModel(
            "2",
            fontRepository.currentWeight,
            false,
            R.string.font_weight
        )
        nameModel = EditTextViewModel(
            "1",
            fontRepository.currentName,
            false,
            R.string.font_name
        )
        downloadFontStateFlow.value = getState()
    }
}
