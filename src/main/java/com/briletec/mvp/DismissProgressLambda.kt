/*
 * Singleton function object that dismisses the progress view for the lifecycle owner it receives.
 */
package com.briletec.mvp

import androidx.lifecycle.LifecycleOwner
import com.briletec.ui.controls.ProgressView

internal object DismissProgressLambda : (LifecycleOwner) -> Unit {

    override fun invoke(owner: LifecycleOwner) {
        ProgressView.dismiss(owner)
    }

}
