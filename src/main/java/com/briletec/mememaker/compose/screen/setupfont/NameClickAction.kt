/*
 * A zero-argument action that passes the stored name to onClick when invoked.
 */
package com.briletec.mememaker.compose.screen.setupfont

private class NameClickAction(
    private val onClick: (String) -> Unit,
    private val name: String
) : Function0<Unit> {

    override fun invoke() = onClick(name)
}
