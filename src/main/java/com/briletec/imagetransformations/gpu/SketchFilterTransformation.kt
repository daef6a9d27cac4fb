/*
 * Applies GPUImage's sketch filter with no parameters, so all instances share the bare class-name
 * key.
 */
package com.briletec.imagetransformations.gpu

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter

class SketchFilterTransformation(context: Context) : GPUFilterTransformation(context, GPUImageSketchFilter())
