/*
 * Applies GPUImage's colour inversion filter; it has no parameters, so its key is just the class
 * name.
 */
package com.briletec.imagetransformations.gpu

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter

class InvertFilterTransformation(context: Context) : GPUFilterTransformation(context, GPUImageColorInvertFilter())
