/*
 * View-level component that adds no bindings or inject methods of its own.
 */
package com.briletec.mememaker;

public final class ViewComponentImpl extends ApplicationEx_HiltComponents.ViewC {
  }
