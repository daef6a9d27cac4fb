/*
 * Holds one mutable, process-wide variable id, starting at 0.
 */
package com.briletec.databinding.adapterlayout

object AdapterLayoutGlobalSettings {
    var viewModelVariableId = 0
}
