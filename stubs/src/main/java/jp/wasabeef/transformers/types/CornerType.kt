// Stand-in for jp.wasabeef.transformers.types (not served by any registry): the corners RoundedCorners rounds.
package jp.wasabeef.transformers.types

/**
 * The library's enum also has single-corner, other-corner and diagonal types; this stub keeps only
 * five.
 */
enum class CornerType(val topLeft: Boolean, val topRight: Boolean, val bottomLeft: Boolean, val bottomRight: Boolean) {
    ALL(true, true, true, true),
    TOP(true, true, false, false),
    BOTTOM(false, false, true, true),
    LEFT(true, false, true, false),
    RIGHT(false, true, false, true)
}
