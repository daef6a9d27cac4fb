/*
 * Fixed integer ids for data-binding property names: _all holds 0, and each other name has its own
 * id from 1 to 6.
 */
package com.briletec.binding;

public final class BR {
  public static final int _all = 0;

  public static final int fontName = 1;

  public static final int image = 2;

  public static final int isInsertMode = 3;

  public static final int model = 4;

  public static final int transformation = 5;

  public static final int viewModel = 6;
}
