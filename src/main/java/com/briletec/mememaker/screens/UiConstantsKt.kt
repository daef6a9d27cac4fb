/*
 * JvmName makes these top-level constants reachable from Java as UiConstantsKt members.
 */
@file:JvmName("UiConstantsKt")

package com.briletec.mememaker.screens

const val DIVIDER_SIZE = 5

const val ON_TAP_DELAY = 500L

/**
 * ShowActionsDialogClickListener passes this as the actions dialog's tag.
 */
const val TAG_ACTIONS_DIALOG = "com.briletec.mememaker.screens.action_dialog_tag"
