/*
 * Lets a screen request navigation by action id, optionally passing bundle arguments.
 */
package com.briletec.mememaker.models

import android.os.Bundle

interface FragmentController {
    fun navigateTo(actionId: Int, bundle: Bundle? = null)
}
