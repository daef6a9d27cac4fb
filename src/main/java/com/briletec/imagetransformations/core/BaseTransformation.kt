/*
 * Adapts a Transformer to the ImageTransformation interface, exposing the transformer's key as
 * this transformation's key.
 */
package com.briletec.imagetransformations.core

import com.briletec.ui.controls.ImageTransformation

import jp.wasabeef.transformers.core.Transformer

abstract class BaseTransformation(val transformer: Transformer) : ImageTransformation {

    override fun key(): String = transformer.key()
}
