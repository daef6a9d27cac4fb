/*
 * Serializable request item; ignoreMessage makes the contract skip the rationale dialog for this
 * permission.
 */
package com.briletec.ui.utils

import java.io.Serializable

class PermissionIn(
    val name: String,
    val ignoreMessage: Boolean = false
) : Serializable
