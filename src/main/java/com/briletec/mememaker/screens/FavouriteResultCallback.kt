/*
 * Forwards results from the favourites screen to the editor activity's onFavouriteActivityResult,
 * and exposes that method as a function reference so callbacks can be compared.
 */
package com.briletec.mememaker.screens

import androidx.activity.result.ActivityResultCallback
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class FavouriteResultCallback(val activity: EditorActivity) : ActivityResultCallback<FavouriteActivityOut?>, FunctionAdapter {
    /**
     * A new reference is built on each read, so equals and hashCode depend on references comparing
     * by value.
     */
    override val functionDelegate: Function<*>
        get() = FunctionReferenceImpl(
            1,
            activity,
            EditorActivity::class.java,
            "onFavouriteActivityResult",
            "onFavouriteActivityResult(Lcom/briletec/mememaker/screens/FavouriteActivityOut;)V",
            0
        )

    override fun onActivityResult(out: FavouriteActivityOut?) {
        activity.onFavouriteActivityResult(out)
    }

    override fun equals(other: Any?): Boolean {
        // Any ActivityResultCallback that is also a FunctionAdapter counts as equal when its
        // delegate matches, whatever its concrete class.
        return other is ActivityResultCallback<*> && 
               other is FunctionAdapter && 
               functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
