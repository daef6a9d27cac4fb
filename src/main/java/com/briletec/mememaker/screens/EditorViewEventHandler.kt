/*
 * Turns layer view events into presenter analytics calls. Text and image layers each log removal,
 * rotation and scaling under their own event names, and any other action on them is ignored. The
 * three type checks are separate ifs rather than an else chain, so a view matching more than one
 * type runs every matching block.
 */
package com.briletec.mememaker.screens

import android.view.View
import com.briletec.mememaker.analitics.models.AnalyticsTargetActionFrom
import com.briletec.mememaker.controls.layer.LayerImageView
import com.briletec.mememaker.controls.layer.LayerTextView
import com.briletec.mememaker.controls.layer.LayerView
import com.briletec.mememaker.models.ViewEventActions

class EditorViewEventHandler(private val activity: EditorActivity) :
    (View, ViewEventActions) -> Unit {
    override fun invoke(view: View, viewEventActions: ViewEventActions) {
        if (view is LayerTextView) {
            when (viewEventActions) {
                ViewEventActions.REMOVED -> {
                    // TYPE_VIEW's typeName is passed as the origin of the delete event.
                    activity.presenter.logDeleteTextEvent(AnalyticsTargetActionFrom.TYPE_VIEW.typeName)
                }

                ViewEventActions.ROTATED -> {
                    activity.presenter.logRotateTextEvent()
                }

                ViewEventActions.SCALED -> {
                    activity.presenter.logScaleTextEvent()
                }

                else -> {}
            }
        }

        // Same three actions as for text, but logged through the image-specific presenter calls.
        if (view is LayerImageView) {
            when (viewEventActions) {

                ViewEventActions.REMOVED -> {
                    activity.presenter.logDeleteImageEvent(AnalyticsTargetActionFrom.TYPE_VIEW.typeName)
                }

                ViewEventActions.ROTATED -> {
                    activity.presenter.logRotateImageEvent()
                }

                ViewEventActions.SCALED -> {
                    activity.presenter.logScaleImageEvent()
                }

                else -> {}
            }
        }

        // Gestures are logged for any LayerView, checked after and independently of the text and
        // image branches.
        if (view is LayerView) {
            when (viewEventActions) {
                ViewEventActions.GESTURED -> {
                    activity.presenter.logGestureEvent()
                }

                else -> {}
            }
        }
    }
}
