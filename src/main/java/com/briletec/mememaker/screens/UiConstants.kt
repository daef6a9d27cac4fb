/*
 * Holds the string keys, intent action names and integer request codes that the screens share when
 * they pass data through intents, bundles and results.
 */
package com.briletec.mememaker.screens

object UiConstants {
    /**
     * Keys for extras and arguments, where a receiver must match the string value and not the
     * constant's name.
     */
    const val KEY_POSITION = "position"
    const val KEY_TAB = "tab"
    const val KEY_INSERT_MODE = "insertMode"
    const val KEY_DESTINATION = "destination"
    const val KEY_IS_FAVORITE = "isFavorite"

    /**
     * Action strings carry the app's package prefix, which keeps them apart from actions outside
     * the app.
     */
    const val ACTION_MEME = "com.briletec.mememaker.ACTION_MEME"
    const val ACTION_CATEGORY = "com.briletec.mememaker.ACTION_CATEGORY"
    const val ACTION_ACTION_CLICKED = "com.briletec.mememaker.ACTION_ACTION_CLICKED"
    const val ACTION_RECOMMENDATION = "com.briletec.mememaker.ACTION_RECOMMENDATION"
    const val ACTION_FAVORITE = "com.briletec.mememaker.ACTION_FAVORITE"
    const val ACTION_IMAGE_TRANSFORMATION_CHANGE = "com.briletec.mememaker.ACTION_IMAGE_TRANSFORMATION_CHANGE"
    const val ACTION_IMAGE_UPDATE = "com.briletec.mememaker.ACTION_IMAGE_UPDATE"

    const val ACTION_CHANGE_TEXT = "com.briletec.mememaker.ACTION_CHANGE_TEXT"
    const val ACTION_TEXT_SIZE_CHANGE = "com.briletec.mememaker.ACTION_TEXT_SIZE_CHANGE"
    const val ACTION_TEXT_COLOR_CHANGE = "com.briletec.mememaker.ACTION_TEXT_COLOR_CHANGE"
    const val ACTION_TEXT_ALIGNMENT_CHANGE = "com.briletec.mememaker.ACTION_TEXT_ALIGNMENT_CHANGE"
    /**
     * The constant name is singular but its value ends in FONTS_CHANGE, so a sender and a receiver
     * must both use this constant rather than retyping the string.
     */
    const val ACTION_FONT_CHANGE = "com.briletec.mememaker.ACTION_FONTS_CHANGE"

    const val ACTION_TEXT_UPDATE = "com.briletec.mememaker.ACTION_TEXT_UPDATE"

    const val ACTION_MEME_STRUCTURE_CLICKED = "com.briletec.mememaker.ACTION_MEME_STRUCTURE_CLICKED"

    const val ACTION_UPDATE_ITEMS_VIEW = "com.briletec.mememaker.ACTION_UPDATE_ITEMS_VIEW"

    const val ACTION_GET_FONT_FROM_STORAGE = "com.briletec.mememaker.ACTION_GET_FONT_FROM_STORAGE"


    /**
     * Plain extra and argument keys, each value unique within this object.
     */
    const val KEY_NAME = "name"
    const val KEY_ID = "id"
    const val KEY_MODEL = "model"
    const val KEY_TYPE = "type"
    const val KEY_ITEMS = "items"
    const val KEY_CONTENT = "content"
    const val KEY_TAG = "tag"
    const val KEY_LOCATION = "location"
    const val KEY_ACTIONS = "actions"
    const val KEY_TEXT = "text"
    const val KEY_URI = "uri"
    const val KEY_CROP_OPTIONS = "cropOptions"
    /**
     * These three values are prefixed with key, unlike the plain keys above, and
     * CropHeightProvider reads KEY_HEIGHT with a default of 0.
     */
    const val KEY_OPEN_MEME = "keyOpenMeme"
    const val KEY_WIDTH = "keyWidth"
    const val KEY_HEIGHT = "keyHeight"
    const val KEY_TAG_INIT_VALUE = "tagInitValue"

    /**
     * REQ_RESULT is 0, outside the 101 to 108 block below, so it never matches those codes.
     */
    const val REQ_RESULT = 0

    /**
     * Request codes run from 101 to 108 with no gaps, so a new code needs an unused value, for
     * example 109.
     */
    const val REQ_READ_EXTERNAL_STORAGE = 101
    const val REQ_ADD_FROM_GALLERY = 102
    const val REQ_ADD_FROM_CAMERA = 103
    const val REQ_WRITE_EXTERNAL_STORAGE = 104
    const val REQ_ADD_FONT = 105
    const val REQ_ADD_FONT_FROM_STORAGE = 106
    const val REQ_PREVIEW = 107
    const val REQ_EDITOR = 108

    /**
     * A cache lookup must use exactly this string, spelling included, to find what was stored
     * under it.
     */
    const val CACHE_KEY_PREVIEW = "CACHE-KAY-PREVIEW"

    const val TAG_EXIT_FROM_EDITOR = "exitFromEditor"

    const val KEY_FONT_FILE_PATH = "fontFilePath"
}
