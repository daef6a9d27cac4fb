/*
 * Fragment-view component that adds no bindings or inject methods of its own.
 */
package com.briletec.mememaker;

public final class ViewWithFragmentComponentImpl extends ApplicationEx_HiltComponents.ViewWithFragmentC {
  }
