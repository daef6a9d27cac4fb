/*
 * Integer ids for the data-binding variables, numbered from 1; _all at 0 refers to every property
 * at once.
 */
package com.briletec.mememaker;

public final class BR {
    public static final int fontName = 0x00000001;
    public static final int image = 0x00000002;
    public static final int isInsertMode = 0x00000003;
    public static final int model = 0x00000004;
    public static final int transformation = 0x00000005;
    public static final int viewModel = 0x00000006;
    public static final int _all = 0;
}
