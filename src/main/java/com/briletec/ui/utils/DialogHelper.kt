/*
 * Shows, finds and dismisses DialogFragments by tag, through the Activity's support fragment
 * manager when called on a Context, or through the child fragment manager when called on a
 * Fragment. Dialogs are built by reflection, and the tag defaults to the class's qualified name.
 * When shown from a Context, a SingleDialog subclass gets a per-tag counter kept as an extra on
 * the Activity's intent. Repeated show calls then create only one dialog, and it is dismissed only
 * when dismiss calls bring the counter back to zero. The Fragment variants reject SingleDialog and
 * only log a warning.
 */
package com.briletec.ui.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.briletec.utils.asActivity
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import kotlin.reflect.full.isSubclassOf

/**
 * Falls back to the hash code when the class has no qualified name, as with local or anonymous
 * classes.
 */
fun buildTag(cls: KClass<out DialogFragment>): String = cls.qualifiedName ?: cls.hashCode().toString()

fun isSingleDialog(cls: KClass<out DialogFragment>) {
    cls.isSubclassOf(SingleDialog::class)
}

/**
 * createInstance needs a constructor callable without arguments, otherwise it throws. Keys in args
 * overwrite any arguments the constructor already set.
 */
private fun createDialog(cls: KClass<out DialogFragment>, args: Bundle?): DialogFragment = cls.createInstance().apply {
    if (arguments == null)
        arguments = args
    else
        args?.let { arguments?.putAll(it) }
}

fun showDialog(fragmentManager: FragmentManager, dialog: DialogFragment, tag: String = buildTag(dialog::class)) {
    try {
        val transaction = fragmentManager.beginTransaction()
        transaction.add(dialog, tag)
        // Committing with state loss allows showing after the state is saved, but the dialog may
        // then not be restored on recreation.
        transaction.commitAllowingStateLoss()
    } catch (e: IllegalStateException) {
        // the dialog is silently not shown when the transaction can't be committed
    }
}

/**
 * Returns 0 when no count has been stored yet for this tag.
 */
internal fun getDialogCount(activity: Activity, key: String): Int {
    return activity.intent.getIntExtra(key, 0)
}

private fun setDialogCount(activity: Activity, key: String, count: Int) {
    activity.intent.putExtra(key, count)
}

fun <T : DialogFragment> Context.findDialog(tag: String): T? {
    // The cast to T is unchecked, so a wrong T fails with ClassCastException only where the result
    // is used.
    return (asActivity()?.supportFragmentManager?.findFragmentByTag(tag) as? DialogFragment) as T?
}

fun <T : DialogFragment> Fragment.findDialog(tag: String): T? {
    return (childFragmentManager.findFragmentByTag(tag) as? DialogFragment) as T?
}

//region Dialog with SingleDialog
fun Context.showDialog(cls: KClass<out DialogFragment>, args: Bundle? = null, tag: String = buildTag(cls)) {
    val activity = asActivity() ?: return
    if (!cls.isSubclassOf(SingleDialog::class)) {
        showDialog(activity.supportFragmentManager, createDialog(cls, args), tag)
    } else {
        // For example, the first show finds 0, creates the dialog and stores 1. A second show
        // finds 1, creates nothing and stores 2.
        var count = getDialogCount(activity, tag)
        if (count == 0) {
            showDialog(activity.supportFragmentManager, createDialog(cls, args), tag)
        }
        setDialogCount(activity, tag, ++count)
    }
}

fun Context.dismissDialog(cls: KClass<out DialogFragment>, tag: String) {
    val activity = asActivity() ?: return
    if (!cls.isSubclassOf(SingleDialog::class)) {
        findDialog<DialogFragment>(tag)?.dismissAllowingStateLoss()
    } else {
        // Never goes below 0 on extra dismiss calls. With count 2, the first dismiss stores 1 and
        // keeps the dialog, and the second stores 0 and dismisses it.
        val count = (getDialogCount(activity, tag) - 1).coerceAtLeast(0)
        setDialogCount(activity, tag, count)
        if (count == 0) {
            findDialog<DialogFragment>(tag)?.dismissAllowingStateLoss()
        }
    }
}

fun Fragment.showDialog(cls: KClass<out DialogFragment>, args: Bundle? = null, tag: String = buildTag(cls)) {
    // The counter needs an Activity intent, which this variant does not use, so SingleDialog is
    // refused here.
    if (cls.isSubclassOf(SingleDialog::class)) {
        Log.w("DialogHelper", cls.simpleName + " is unsupported type")
    } else {
        showDialog(childFragmentManager, createDialog(cls, args), tag)
    }
}

fun Fragment.dismissDialog(tag: String) {
    findDialog<DialogFragment>(tag)?.apply {
        if (this is SingleDialog) {
            Log.w("DialogHelper", this::class.simpleName + " is unsupported type")
        } else {
            dismissAllowingStateLoss()
        }
    }
}
//endregion

inline fun <reified T : DialogFragment> Context.findDialog(): T? = findDialog(buildTag(T::class))

inline fun <reified T : DialogFragment> Context.hasDialog(): Boolean = hasDialog(buildTag(T::class))

inline fun <reified T : DialogFragment> Context.showDialog(args: Bundle? = null, tag: String = buildTag(T::class)) {
    showDialog(T::class, args, tag)
}

inline fun <reified T : DialogFragment> Context.dismissDialog() = dismissDialog(T::class, buildTag(T::class))

inline fun <reified T : DialogFragment> Fragment.findDialog(): T? = findDialog(buildTag(T::class))

inline fun <reified T : DialogFragment> Fragment.showDialog(args: Bundle? = null, tag: String = buildTag(T::class)) {
    showDialog(T::class, args, tag)
}

inline fun <reified T : DialogFragment> Fragment.dismissDialog() = dismissDialog(buildTag(T::class))

fun Context.hasDialog(tag: String): Boolean {
    val dialog = findDialog<DialogFragment>(tag)
    // A SingleDialog counts as present only while its count is above 0; this requires the Context
    // to resolve to an Activity.
    return dialog != null && (dialog !is SingleDialog || getDialogCount(asActivity() ?: return false, tag) > 0)
}

fun Fragment.setChildFragmentResultListener(requestKey: String, listener: (requestKey: String, result: Bundle) -> Unit) =
    childFragmentManager.setFragmentResultListener(requestKey, this, listener)
