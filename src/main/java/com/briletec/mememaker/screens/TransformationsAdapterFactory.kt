/*
 * Singleton that builds a new TransformationsAdapter, with no arguments, on every call.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.adapters.TransformationsAdapter

object TransformationsAdapterFactory : () -> TransformationsAdapter {

    override fun invoke(): TransformationsAdapter = TransformationsAdapter()
}
