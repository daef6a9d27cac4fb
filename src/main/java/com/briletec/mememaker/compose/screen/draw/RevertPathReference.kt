/*
 * A function value that calls revertPath on the held DrawViewModel each time it is invoked.
 */
package com.briletec.mememaker.compose.screen.draw

class RevertPathReference(private val viewModel: DrawViewModel): ()-> Unit {
    override fun invoke() {
        viewModel.revertPath()
    }
}
