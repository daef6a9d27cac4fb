/*
 * Mutable four-side spacing; the one-argument constructor sets all sides equally, and empty means
 * all four are zero.
 */
package com.briletec.ui.viewmodels

data class Indents(var start: Int = 0, var top: Int = 0, var end: Int = 0, var bottom: Int = 0) {
  constructor(all: Int) : this(start = all, top = all, end = all, bottom = all)

  fun isNotEmpty() = !isEmpty()
  fun isEmpty() = start == 0 && top == 0 && end == 0 && bottom == 0
}
