/*
 * Tells a layer item's kind apart: a picture layer or a text layer.
 */
package com.briletec.mememaker.controls.layer

enum class LayerItemType {
    IMAGE,
    TEXT
}
