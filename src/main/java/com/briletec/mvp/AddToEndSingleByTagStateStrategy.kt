/*
 * Replaces queued view commands by tag: beforeApply removes every queued command whose tag equals
 * the incoming one, then appends the incoming command; afterApply does nothing.
 */
package com.briletec.mvp

import moxy.MvpView
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.StateStrategy

class AddToEndSingleByTagStateStrategy : StateStrategy {
    
    override fun <View : MvpView?> beforeApply(currentState: MutableList<ViewCommand<View>>, incomingCommand: ViewCommand<View>) {
        currentState.removeAll {
            it.tag == incomingCommand.tag
        }

        currentState.add(incomingCommand)
    }
    
    override fun <View : MvpView?> afterApply(currentState: List<ViewCommand<View>>?, incomingCommand: ViewCommand<View>?) {
    }
}
