/*
 * Builds Intents and Bundles and reads typed extras back out of them on both old and new Android
 * API levels. Every intent builder passes through setupIntent, which attaches the extras, data and
 * flags; the class-targeted intents are created against Utils.context. A Kotlin class is stored as
 * its Java Class, which is Serializable, and getKClass turns it back into a KClass. So a value
 * written by putKClass, by Intent.putExtra with a KClass, or by bundle with a KClass value is read
 * with getKClass.
 */
package com.briletec.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * The reified form forwards T's class to the KClass overload, so callers give the target as a type
 * argument.
 */
inline fun <reified T : Any> intent(extras: Bundle? = null, data: Uri? = null, flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP) =
    intent(T::class, extras, data, flags)

fun intent(cls: KClass<*>, extras: Bundle? = null, data: Uri? = null, flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP): Intent {
    return Intent(Utils.context, cls.java).let {
        setupIntent(it, extras, data, flags)
        it
    }
}

fun intent(action: String, extras: Bundle? = null, data: Uri? = null, flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP) =
    Intent(action).apply { setupIntent(this, extras, data, flags) }

/**
 * Passes flags 0 and no data, so the result carries extras only.
 */
fun intent(extras: Bundle? = null) =
    Intent().apply { setupIntent(this, extras, null, 0) }

/**
 * Flags are assigned, not added, so they replace any flags the intent already held; data is
 * assigned even when null; a null extras bundle is skipped.
 */
private fun setupIntent(intent: Intent, extras: Bundle?, data: Uri?, flags: Int) {
    extras?.apply { intent.putExtras(this) }
    intent.data = data
    intent.flags = flags
}

fun bundle(vararg params: Pair<String, Any?>): Bundle {
    // KClass values are split off and stored with putSerializable after bundleOf runs, so for a
    // repeated key the KClass value wins; e.g. bundle("id" to 5, "screen" to String::class) stores
    // 5 and String::class.java.
    val bundle = bundleOf(*params.filter { it.second !is KClass<*> }.toTypedArray())
    params.filter { it.second is KClass<*> }.forEach {
        bundle.putSerializable(it.first, (it.second as KClass<*>).java)
    }
    return bundle
}

/**
 * Pairs whose value is null are dropped, so those keys are absent from the bundle rather than
 * mapped to null.
 */
fun bundleOfNotNull(vararg params: Pair<String, Any?>) =
    bundle(*params.filter { it.second != null }.toTypedArray())


fun Intent.putExtra(key: String, cls: KClass<*>) {
    putExtra(key, cls.java)
}

inline fun <reified T : Parcelable> Intent?.getParcelableCompat(key: String) =
    this?.let { IntentCompat.getParcelableExtra(this, key, T::class.java) }

inline fun <reified T : Parcelable> Bundle?.getParcelableCompat(key: String) =
    this?.let { BundleCompat.getParcelable(this, key, T::class.java) }

/**
 * From API 33 the typed getter is used; on earlier levels the untyped value is cast to T
 * afterwards.
 */
inline fun <reified T : Serializable> Intent?.getObject(key: String): T? {
    return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getSerializableExtra(key, T::class.java)
    } else {
        this?.getSerializableExtra(key)
    }) as T?
}

fun Intent.getKClass(key: String) =
    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getSerializableExtra(key, Class::class.java)
    } else {
        // The as? cast makes a stored value that is not a Class read as null instead of throwing.
        this.getSerializableExtra(key) as? Class<*>
    })?.kotlin

inline fun <reified T : Serializable> Bundle?.getObject(key: String): T? {
    return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getSerializable(key, T::class.java)
    } else {
        this?.getSerializable(key)
    }) as T?
}

fun Bundle.getKClass(key: String) =
    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getSerializable(key, Class::class.java)
    } else {
        this.getSerializable(key) as? Class<*>
    })?.kotlin

fun Bundle.putKClass(key: String, cls: KClass<*>) {
    putSerializable(key, cls.java)
}
