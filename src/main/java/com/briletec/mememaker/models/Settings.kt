/*
 * Keeps two display preferences in a private SharedPreferences file. The object reads both
 * booleans once, on first access. Callers then change the public fields in memory, and nothing is
 * stored until save() is called.
 */
package com.briletec.mememaker.models

import android.content.Context
import android.content.SharedPreferences
import com.briletec.requests.serializers.JsonSerializer
import com.briletec.requests.serializers.Serializer
import com.briletec.utils.ReflectionUtils
import com.briletec.utils.Utils
import java.io.StringReader

object Settings {
    private val sharedPrefs = Utils.context.getSharedPreferences(PERSISTENCE_NAME, Context.MODE_PRIVATE)

    private inline fun <reified T> getObject(prefs: SharedPreferences, key: String): T? {
        prefs.getString(key, null)?.let {
            return Serializer.get(JsonSerializer::class)
                ?.read(StringReader(it), object : ReflectionUtils.TypeReference<T>() {}.superType) as T?
        }
        return null
    }

    var useGridView: Boolean = true
    var isNewMemeStyle: Boolean = false

    // True for the whole first run after install; the mark is stored on first read.
    val isFirstStart: Boolean by lazy {
        !sharedPrefs.getBoolean(KEY_STARTED, false).also {
            if (!it) sharedPrefs.edit().putBoolean(KEY_STARTED, true).apply()
        }
    }

    /**
     * Each read falls back to the field's current value, so a missing key keeps the default: true
     * for grid view and false for the new meme style.
     */
    private fun load() {
        useGridView = sharedPrefs.getBoolean(KEY_USE_GRID_VIEW, useGridView)
        isNewMemeStyle = sharedPrefs.getBoolean(KEY_IS_NEW_MEME_STYLE, isNewMemeStyle)
    }

    /**
     * Runs after the property initializers above it, so load() sees sharedPrefs and the default
     * values already set.
     */
    init { load() }

    private fun putObject(editor: SharedPreferences.Editor, key: String, obj: Any?) {
        editor.putString(key, obj?.let { Serializer.get(JsonSerializer::class)?.write(it) })
    }

    /**
     * Writes both flags through one editor. apply() updates the in-memory preferences at once and
     * writes to disk asynchronously.
     */
    fun save() {
        sharedPrefs.edit().also {
            it.putBoolean(KEY_USE_GRID_VIEW, useGridView)
            it.putBoolean(KEY_IS_NEW_MEME_STYLE, isNewMemeStyle)
        }.apply()
    }

    private const val PERSISTENCE_NAME = "Settings"
    private const val KEY_USE_GRID_VIEW = "useGridView"
    private const val KEY_IS_NEW_MEME_STYLE = "isNewMemeStyle"
    private const val KEY_STARTED = "started"
}
