// Stand-in for jp.wasabeef.transformers.types (not served by any registry): where Crop places its window.
package jp.wasabeef.transformers.types

enum class GravityHorizontal { LEFT, CENTER, RIGHT }

enum class GravityVertical { TOP, CENTER, BOTTOM }
