/*
 * One outcome per permission name, holding the state chosen by getSynchronousResult or
 * parseResult.
 */
package com.briletec.ui.utils

data class PermissionOut(
    val name: String,
    val state: PermissionState,
)
