/*
 * Holds the single shared key-provider factory that its create method hands out.
 */
package com.briletec.mememaker.compose.screen.setupfont;

public abstract class ProvideFactoryHolder {
   public static final SetupFontViewModel_HiltModules_KeyModule_ProvideFactory provideFactory = new SetupFontViewModel_HiltModules_KeyModule_ProvideFactory();
}
