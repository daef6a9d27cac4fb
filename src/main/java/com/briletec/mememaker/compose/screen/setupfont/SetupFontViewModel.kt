/*
 * Drives the two-step font setup screen: a name step that narrows a resource list of family names
 * as the user types, and a weight step that keeps a digits-only weight. Each input handler updates
 * private fields, may ask FontRepository to load a font, and then publishes a new SetupFontState
 * built from those fields through setupFontFlow. Load results come back through the nested handler
 * classes, which write into the view model and publish again.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.lifecycle.SavedStateHandle

import com.briletec.mememaker.R
import com.briletec.mememaker.compose.FontRepository
import com.briletec.mememaker.compose.base.BaseViewModel
import com.briletec.mememaker.compose.composable.EditTextViewModel
import com.briletec.mememaker.compose.theme.appFontFamily
import com.briletec.mememaker.utils.fromBase64
import com.briletec.ui.utils.stringArray

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
internal class SetupFontViewModel @Inject constructor(
    val fontRepository: FontRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Read from the saved-state key toFont; a missing key starts on the name step.
     */
    var showingFontName: Boolean = savedStateHandle["toFont"] ?: true

    /**
     * Decoded with fromBase64 from the exampleText argument; a missing argument gives an empty
     * string, shared by both steps.
     */
    private val exampleText: String =
        savedStateHandle.get<String>("exampleText")?.fromBase64().orEmpty()

    private val familyNames: List<String> = stringArray(R.array.family_names).toList()

    internal var currentFontFamily: FontFamily = appFontFamily
    private var fontName: String = savedStateHandle["fontName"] ?: ""
    /**
     * Case-sensitive substring match; an empty fontName keeps every family, since every string
     * contains the empty string.
     */
    private var filteredFamilyNames: ArrayList<String> =
        familyNames.filterTo(ArrayList()) { it.contains(fontName) }
    private var fontWeight: String = ""
    /**
     * When non-null, both text fields are shown in error with this text as their info line.
     */
    internal var errorMessage: String? = null

    /**
     * Rebuilt on each read, so each published state carries the field values of that moment.
     */
    private val fontNameModel: EditTextViewModel
        get() {
            return EditTextViewModel(
                id = "1",
                labelTextId = R.string.font_name,
                text = fontName,
                isError = errorMessage != null,
                infoText = errorMessage?.let { AnnotatedString(it) }
            )
        }

    private val fontWeightModel: EditTextViewModel
        get() {
            return EditTextViewModel(
                id = "1",
                labelTextId = R.string.font_weight,
                text = fontWeight,
                isError = errorMessage != null,
                infoText = errorMessage?.let { AnnotatedString(it) }
            )
        }

    /**
     * Must stay below the fields it reads: property initializers run in declaration order, so
     * moving it up would build the first state from uninitialized fields.
     */
    val setupFontFlow: MutableStateFlow<SetupFontState> = MutableStateFlow(
        SetupFontState(
            isFontName = showingFontName,
            fontFamily = currentFontFamily,
            fontNameModel = getStateName(),
            fontWeightModel = getStateWeight()
        )
    )

    fun getStateName(): SelectFontNameState = SelectFontNameState(
        exampleText = exampleText,
        fontNameModel = fontNameModel,
        infoTextId = R.string.enter_font_name,
        names = filteredFamilyNames,
    )

    fun getStateWeight(): SelectFontWeightState = SelectFontWeightState(
        exampleText = exampleText,
        fontNameModel = fontWeightModel,
        infoTextId = R.string.enter_font_weight,
    )

    fun goToFontName() {
        showingFontName = true
        // Refiltered here because FontNameChangedHandler can replace fontName without refiltering
        // the list.
        filteredFamilyNames = familyNames.filterTo(ArrayList()) { it.contains(fontName) }
        val state = SetupFontState(
            isFontName = showingFontName,
            fontFamily = currentFontFamily,
            fontNameModel = getStateName(),
            fontWeightModel = getStateWeight()
        )
        setupFontFlow.value = state
    }

    fun goToFontWeight() {
        showingFontName = false
        val state = SetupFontState(
            isFontName = false,
            fontFamily = currentFontFamily,
            fontNameModel = getStateName(),
            fontWeightModel = getStateWeight()
        )
        setupFontFlow.value = state
    }

    override fun onCleared() {
        super.onCleared()
        // Calls clearTempFontData whenever the view model is destroyed, whether or not onDoneClick
        // ran.
        fontRepository.clearTempFontData()
    }

    fun onDoneClick() {
        fontRepository.updateCurrentFontData()
        val state = SetupFontState(
            isFontName = showingFontName,
            fontFamily = currentFontFamily,
            fontNameModel = getStateName(),
            fontWeightModel = getStateWeight(),
            isDone = true
        )
        setupFontFlow.value = state
    }

    fun onNameChange(name: String) {
        // Skipping an unchanged name avoids refiltering and a repeated load request.
        if (fontName == name) return
        fontName = name
        filteredFamilyNames = familyNames.filterTo(ArrayList()) { it.contains(fontName) }
        // Load only once the typed name exactly matches one of a few remaining families
        if (filteredFamilyNames.size < 10 && filteredFamilyNames.contains(fontName)) {
            // Example: with entries Ab and Abc, typing Ab leaves two matches with an exact one, so
            // loading starts; typing A matches both but no entry equals A, so nothing loads. A
            // loaded family replaces currentFontFamily, and a failure passes a string that becomes
            // fontName.
            fontRepository.loadFont(
                name = fontName,
                fontWeight = fontWeight,
                onFontLoad = com.briletec.mememaker.compose.screen.setupfont.FontFamilySelectedHandler(this),
                onFontFail = com.briletec.mememaker.compose.screen.setupfont.FontNameChangedHandler(this)
            )
        }
        // Published at once with the current family; a later load callback publishes again.
        val state = SetupFontState(
            isFontName = showingFontName,
            fontFamily = currentFontFamily,
            fontNameModel = getStateName(),
            fontWeightModel = getStateWeight()
        )
        setupFontFlow.value = state
    }

    fun onWeightChanged(weight: String) {
        // Compares the raw input with the stored filtered value, so input 12a against a stored 12
        // still runs the filter.
        if (fontWeight == weight) return
        // Digits only, at most four, and no leading zero
        fontWeight = weight.filter { char ->
            char.isDigit()
        }.let {
            if (it.length > 4) {
                return@let it.substring(0, 4)
            }
            return@let it
        }.let {
            if (it.isNotEmpty() && it[0] == '0') {
                return@let ""
            }
            return@let it
        }
        // Requested on every changed input, even when the weight came out empty, using the current
        // fontName.
        fontRepository.loadFont(
            name = fontName,
            fontWeight = fontWeight,
            onFontLoad = com.briletec.mememaker.compose.screen.setupfont.FontFamilyChangedHandler(this),
            onFontFail = com.briletec.mememaker.compose.screen.setupfont.TypedFontNameHandler(this)
        )
        val state = SetupFontState(
            isFontName = showingFontName,
            fontFamily = currentFontFamily,
            fontNameModel = getStateName(),
            fontWeightModel = getStateWeight()
        )
        setupFontFlow.value = state
    }

    class FontNameChangedHandler(private val viewModel: SetupFontViewModel) : Function1<String?, Unit> {
        override fun invoke(name: String?) {
            // A null name clears the field; the family list is not refiltered here.
            viewModel.fontName = name ?: ""
            val state = SetupFontState(
                isFontName = viewModel.showingFontName,
                fontFamily = viewModel.currentFontFamily,
                fontNameModel = viewModel.getStateName(),
                fontWeightModel = viewModel.getStateWeight(),
            )
            viewModel.setupFontFlow.value = state
        }
    }

    class FontFamilyChangedHandler(private val viewModel: SetupFontViewModel) : Function1<FontFamily?, Unit> {
        override fun invoke(fontFamily: FontFamily?) {
            // A null family returns before publishing, so the previous family and state stay in
            // place.
            viewModel.currentFontFamily = fontFamily ?: return
            val state = SetupFontState(
                isFontName = viewModel.showingFontName,
                fontFamily = viewModel.currentFontFamily,
                fontNameModel = viewModel.getStateName(),
                fontWeightModel = viewModel.getStateWeight(),
            )
            viewModel.setupFontFlow.value = state
        }
    }

    class FontFamilySelectedHandler(private val viewModel: SetupFontViewModel) : Function1<FontFamily?, Unit> {
        override fun invoke(fontFamily: FontFamily?) {
            // Same steps as FontFamilyChangedHandler; this one serves loads started from name
            // changes.
            viewModel.currentFontFamily = fontFamily ?: return
            val state = SetupFontState(
                isFontName = viewModel.showingFontName,
                fontFamily = viewModel.currentFontFamily,
                fontNameModel = viewModel.getStateName(),
                fontWeightModel = viewModel.getStateWeight(),
            )
            viewModel.setupFontFlow.value = state
        }
    }

    class TypedFontNameHandler(private val viewModel: SetupFontViewModel) : Function1<String?, Unit> {
        override fun invoke(message: String?) {

        }
    }
}
