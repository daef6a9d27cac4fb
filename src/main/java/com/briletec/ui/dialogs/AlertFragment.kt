/*
 * Shows a Material alert dialog whose whole configuration lives in the fragment's arguments
 * Bundle, which the companion's args function builds, and reports the user's answer as a fragment
 * result. onCreateDialog reads those arguments through the property getters to add a title, a
 * message, up to three buttons and an optional plain, single-choice or multi-choice list. It keeps
 * the current selection in fields that onSaveInstanceState stores and onCreateDialog restores.
 * Button clicks, plain list clicks, back presses and other dismissals all go through setResult,
 * which posts an AlertResult under the request key to the parent fragment manager, and the
 * setAlertResultListener extensions register the receiving side on the matching manager.
 */
package com.briletec.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.briletec.ui.R
import com.briletec.ui.utils.drawableOrNull
import com.briletec.ui.utils.string
import com.briletec.ui.utils.textArray
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance

@Suppress("TooManyFunctions")
open class AlertFragment : DialogFragment() {

    /**
     * Gives each instance a Bundle up front, so the getters below find arguments even when the
     * caller never sets any; assigning arguments later replaces this Bundle.
     */
    init {
        arguments = Bundle()
    }

    /**
     * Set by setResult; onDismiss checks it so that a dialog closed by a button, a list click or a
     * back press does not post a second, NEUTRAL result.
     */
    private var resultDelivered: Boolean = false

    /**
     * Position chosen in a SIMPLE or SINGLE_CHOICE list; stays null until the user picks something
     * or a valid default is seeded.
     */
    private var selectedIndex: Int? = null

    /**
     * Positions ticked in a MULTI_CHOICE list; because it is a set, the same position added twice
     * leaves one entry.
     */
    private val checkedIndices: MutableSet<Int> = mutableSetOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = dialogBuilder()

        val customView = onCreateCustomView()
        if (customView != null) dialogBuilder.setView(customView)

        title?.let { dialogBuilder.setTitle(it) }
        message?.let { dialogBuilder.setMessage(it) }

        // The positive button and its icon appear only when positiveText is non-null, so an icon
        // given without text is dropped.
        positiveText?.let { text ->
            dialogBuilder.setPositiveButton(text) { dialog, which -> onPositiveClick(dialog, which) }
            positiveIcon?.let { dialogBuilder.setPositiveButtonIcon(it) }
        }

        // The negative button needs both the hasNegative flag and a text; args defaults
        // negativeText to the Cancel string, so the flag alone usually decides.
        if (hasNegative) {
            negativeText?.let { text ->
                dialogBuilder.setNegativeButton(text) { dialog, which -> onNegativeClick(dialog, which) }
                negativeIcon?.let { dialogBuilder.setNegativeButtonIcon(it) }
            }
        }

        if (hasNeutral) {
            neutralText?.let { text ->
                dialogBuilder.setNeutralButton(text) { dialog, which -> onNeutralClick(dialog, which) }
                neutralIcon?.let { dialogBuilder.setNeutralButtonIcon(it) }
            }
        }

        items?.let { items ->
            when (itemsType) {
                AlertItemsType.SIMPLE -> dialogBuilder.setItems(items) { dialog, position ->
                    onListItemSelected(dialog, position)
                }
                AlertItemsType.SINGLE_CHOICE -> {
                    // Only an in-range default seeds selectedIndex: with 3 items and a default of
                    // 5 the field stays null, so a result posted before any pick carries no index,
                    // even though the raw value still goes to the builder.
                    if (defaultCheckedIndex in items.indices) {
                        selectedIndex = defaultCheckedIndex
                    }
                    dialogBuilder.setSingleChoiceItems(items, defaultCheckedIndex) { dialog, position ->
                        onSingleChoiceSelected(dialog, position)
                    }
                }
                AlertItemsType.MULTI_CHOICE -> {
                    // Out-of-range defaults are dropped here, and defaultCheckedBooleans ignores
                    // them too because it only walks the item positions.
                    val validIndices = defaultCheckedIndices.filter { it in items.indices }
                    checkedIndices.addAll(validIndices)

                    // Keeps checkedIndices in step with each tick and untick; the dialog stays
                    // open, so no result is sent from this listener.
                    dialogBuilder.setMultiChoiceItems(items, defaultCheckedBooleans) { _, which, isChecked ->
                        if (isChecked) {
                            checkedIndices.add(which)
                        } else {
                            checkedIndices.remove(which)
                        }
                    }
                }
                null -> Unit
            }
        }

        // Runs after the seeding above, so selections saved before a configuration change replace
        // the defaults rather than merging with them.
        if (savedInstanceState != null) {
            // Restore stored items
            selectedIndex = if (savedInstanceState.containsKey("checkedIndex")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable("checkedIndex", Int::class.javaObjectType)
                } else {
                    @Suppress("DEPRECATION") savedInstanceState.getSerializable("checkedIndex") as? Int
                }
            } else {
                null
            }
            checkedIndices.clear()
            // A missing array leaves the set empty.
            checkedIndices.addAll((savedInstanceState.getIntArray("checkedIndices") ?: intArrayOf()).toTypedArray())
        }

        return dialogBuilder.create().apply {
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            // A back press goes to this callback instead of cancelling, and picks a result from
            // the configured options: NEUTRAL when outside touches cancel or a neutral button
            // exists, otherwise NEGATIVE if a negative button exists, else POSITIVE. With
            // hasNegative true and both other flags false, back yields NEGATIVE and setResult then
            // dismisses.
            onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    setResult(
                        when {
                            canceledOnTouchOutside || hasNeutral -> DialogResult.NEUTRAL
                            hasNegative -> DialogResult.NEGATIVE
                            else -> DialogResult.POSITIVE
                        }
                    )
                }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Catches closings that bypassed setResult, such as a touch outside, and reports them as
        // NEUTRAL; dismiss is false because the dialog is already going away.
        if (!resultDelivered) setResult(DialogResult.NEUTRAL, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // selectedIndex is written only when set, so on restore a missing key means no choice and
        // is kept apart from index 0.
        selectedIndex?.let { outState.putInt("checkedIndex", it) }
        outState.putIntArray("checkedIndices", checkedIndices.toIntArray())
    }

    /**
     * Subclasses return a view for the dialog body; the builder receives it before the title,
     * message and list.
     */
    open fun onCreateCustomView(): View? = null

    private fun onPositiveClick(dialog: DialogInterface, which: Int) {
        setResult(DialogResult.POSITIVE)
    }

    private fun onNegativeClick(dialog: DialogInterface, which: Int) {
        setResult(DialogResult.NEGATIVE)
    }

    private fun onNeutralClick(dialog: DialogInterface, which: Int) {
        setResult(DialogResult.NEUTRAL)
    }

    private fun onSingleChoiceSelected(dialog: DialogInterface, position: Int) {
        selectedIndex = position
    }

    /**
     * A plain list click records the position and reports it at once as a POSITIVE result,
     * since the dialog closes on the click.
     */
    private fun onListItemSelected(dialog: DialogInterface, position: Int) {
        selectedIndex = position
        setResult(DialogResult.POSITIVE)
    }

    /**
     * Builds the result from the current selection: the single index only for SIMPLE or
     * SINGLE_CHOICE lists, the checked set only for MULTI_CHOICE, and neither otherwise. It is
     * posted under requestKey, or REQ_ALERT when none is set, on the parent fragment manager, so
     * the listener must be registered on the manager that showed this dialog. Only onDismiss
     * passes dismiss as false.
     */
    private fun setResult(result: DialogResult, dismiss: Boolean = true) {
        val resultIndex = if (itemsType == AlertItemsType.SINGLE_CHOICE || itemsType == AlertItemsType.SIMPLE) {
            selectedIndex
        } else {
            null
        }
        val resultIndices = if (itemsType == AlertItemsType.MULTI_CHOICE) checkedIndices else null

        val alertResult = AlertResult(
            dialogResult = result,
            tag = tag.toString(),
            singleChooseResult = resultIndex,
            multiChoiceCheckedIndices = resultIndices
        )

        parentFragmentManager.setFragmentResult(requestKey ?: REQ_ALERT, alertResult.toBundle(arguments))
        // Marked after posting, so the onDismiss triggered by the dismissal below does not post
        // again.
        resultDelivered = true
        if (dismiss) dismissAllowingStateLoss()
    }

    /**
     * Applies the theme only when one was stored in the arguments.
     */
    private fun dialogBuilder(): MaterialAlertDialogBuilder {
        return themeId?.let { MaterialAlertDialogBuilder(requireContext(), it) }
            ?: MaterialAlertDialogBuilder(requireContext())
    }

    /**
     * An icon key holds either a Drawable class, which is instantiated through a constructor with
     * no required parameters, or a drawable resource id passed to drawableOrNull; a missing key
     * gives null.
     */
    private fun extractImageArg(key: String): Drawable? {
        return arguments?.let { args ->
            if (args.containsKey(key)) {
                val iconBindable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(key, Class::class.java)
                } else {
                    @Suppress("DEPRECATION") args.getSerializable(key) as? Class<*>
                }
                val iconInstance = iconBindable?.kotlin?.createInstance()
                (iconInstance as? Drawable) ?: drawableOrNull(args.getInt(key))
            } else {
                null
            }
        }
    }

    /**
     * These getters reread arguments on every access and cache nothing; each icon read builds a
     * fresh Drawable.
     */
    val title: CharSequence? get() = arguments?.getCharSequence("title")

    val message: CharSequence? get() = arguments?.getCharSequence("message")
    val positiveText: CharSequence? get() = arguments?.getCharSequence("positiveText")
    val positiveIcon: Drawable? get() = extractImageArg("positiveIcon")
    val negativeText: CharSequence? get() = arguments?.getCharSequence("negativeText")
    val negativeIcon: Drawable? get() = extractImageArg("negativeIcon")
    val hasNegative: Boolean get() = arguments?.getBoolean("hasNegative") ?: false
    val neutralText: CharSequence? get() = arguments?.getCharSequence("neutralText")
    val neutralIcon: Drawable? get() = extractImageArg("neutralIcon")
    val hasNeutral: Boolean get() = arguments?.getBoolean("hasNeutral") ?: false

    val itemsType: AlertItemsType?
        get() = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("itemsType", AlertItemsType::class.java)
            } else {
                @Suppress("DEPRECATION") args.getSerializable("itemsType") as? AlertItemsType
            }
        }

    val items: Array<CharSequence>? get() = arguments?.getCharSequenceArray("items")

    /**
     * An absent key reads as 0, the first item.
     */
    val defaultCheckedIndex: Int get() = arguments?.getInt("checkedIndex") ?: 0
    val defaultCheckedIndices: IntArray get() = arguments?.getIntArray("checkedIndices") ?: intArrayOf()

    /**
     * Marks each item position found in defaultCheckedIndices: 3 items with indices [2, 7] give
     * [false, false, true], and no items give an empty array.
     */
    val defaultCheckedBooleans: BooleanArray
        get() = items
            ?.mapIndexed { index, _ -> index in defaultCheckedIndices }
            ?.toBooleanArray() ?: booleanArrayOf()

    val requestKey: String? get() = arguments?.getString("requestKey")

    val canceledOnTouchOutside: Boolean get() = arguments?.getBoolean("canceledOnTouchOutside") ?: false

    /**
     * Null unless a theme was stored, so a stored 0 is still passed on to the builder.
     */
    val themeId: Int? get() = arguments?.takeIf { it.containsKey("theme") }?.getInt("theme")

    companion object {
        const val REQ_ALERT = "com.briletec.dialogs.AlertFragment.REQ_ALERT"

        // Packs dialog options into the Bundle this fragment reads, under the same keys as the
        // getters. Each resource id wins over its matching direct value, so passing both title and
        // titleId stores the string for titleId. The title and the positive and negative texts
        // fall back to the app name, OK and Cancel strings, while hasNegative and hasNeutral still
        // decide whether those buttons appear.
        @Suppress("LongParameterList")
        fun args(
            title: CharSequence? = string(R.string.app_name),
            @StringRes titleId: Int? = null,
            message: CharSequence? = null,
            @StringRes messageId: Int? = null,
            positiveText: CharSequence? = string(android.R.string.ok),
            @StringRes positiveTextId: Int? = null,
            positiveIcon: KClass<out Drawable>? = null,
            @DrawableRes positiveIconId: Int? = null,
            negativeText: CharSequence? = string(android.R.string.cancel),
            @StringRes negativeTextId: Int? = null,
            negativeIcon: KClass<out Drawable>? = null,
            @DrawableRes negativeIconId: Int? = null,
            hasNegative: Boolean = false,
            neutralText: CharSequence? = null,
            @StringRes neutralTextId: Int? = null,
            neutralIcon: KClass<out Drawable>? = null,
            @DrawableRes neutralIconId: Int? = null,
            hasNeutral: Boolean = false,
            items: Array<CharSequence>? = null,
            @ArrayRes itemsId: Int? = null,
            itemsType: AlertItemsType = AlertItemsType.SIMPLE,
            defaultCheckedIndex: Int = 0,
            defaultCheckedIndices: IntArray = intArrayOf(),
            canceledOnTouchOutside: Boolean = false,
            @StyleRes themeId: Int? = null,
            requestKey: String? = null
        ): Bundle {
            return Bundle().apply {
                putTextArg("title", title, titleId)
                putTextArg("message", message, messageId)
                putTextArg("positiveText", positiveText, positiveTextId)
                putImageArg("positiveIcon", positiveIcon, positiveIconId)
                putTextArg("negativeText", negativeText, negativeTextId)
                putImageArg("negativeIcon", negativeIcon, negativeIconId)
                putBoolean("hasNegative", hasNegative)
                putTextArg("neutralText", neutralText, neutralTextId)
                putImageArg("neutralIcon", neutralIcon, neutralIconId)
                putBoolean("hasNeutral", hasNeutral)
                // itemsId, when given, replaces items; if both are null the key holds null and no
                // list is shown.
                putCharSequenceArray("items", itemsId?.let { textArray(it) } ?: items)
                putSerializable("itemsType", itemsType)
                putBoolean("canceledOnTouchOutside", canceledOnTouchOutside)
                putInt("checkedIndex", defaultCheckedIndex)
                putIntArray("checkedIndices", defaultCheckedIndices)
                // Written only when given, which lets themeId tell a missing theme apart.
                themeId?.let { putInt("theme", it) }
                putString("requestKey", requestKey)
            }
        }

        private fun Bundle.putTextArg(key: String, text: CharSequence?, @StringRes textId: Int?) {
            putCharSequence(key, textId?.let { string(it) } ?: text)
        }

        // The id wins over the class; with neither, the key is not written at all and
        // extractImageArg returns null.
        private fun Bundle.putImageArg(key: String, image: KClass<out Drawable>?, @DrawableRes imageId: Int?) {
            when {
                imageId != null -> putInt(key, imageId)
                image != null -> putSerializable(key, image.java)
            }
        }
    }
}

/**
 * Receives results from alerts shown through this activity's supportFragmentManager, which is
 * their parentFragmentManager; the literal key equals REQ_ALERT. The listener is tied to this
 * activity's lifecycle, and bundles for which AlertResult.fromBundle returns null are skipped.
 */
@JvmOverloads
fun FragmentActivity.setAlertResultListener(
    requestKey: String? = null,
    listener: (AlertResult) -> Unit
) {
    supportFragmentManager.setFragmentResultListener(
        requestKey ?: "com.briletec.dialogs.AlertFragment.REQ_ALERT", this
    ) { _, bundle ->
        val result = AlertResult.fromBundle(bundle)
        if (result != null) {
            listener.invoke(result)
        }
    }
}

/**
 * Listens on childFragmentManager, so it only hears alerts this fragment shows as children; the
 * listener follows this fragment's lifecycle.
 */
@JvmOverloads
fun Fragment.setAlertResultListener(
    requestKey: String? = null,
    listener: (AlertResult) -> Unit
) {
    childFragmentManager.setFragmentResultListener(
        requestKey ?: "com.briletec.dialogs.AlertFragment.REQ_ALERT", this
    ) { _, bundle ->
        val result = AlertResult.fromBundle(bundle)
        if (result != null) {
            listener.invoke(result)
        }
    }
}
