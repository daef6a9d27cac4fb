/*
 * Holds the single shared key-set factory, built once when this class is first initialised.
 */
package com.briletec.mememaker.compose.screen.downloadfont;

public abstract class ProvideFactoryHolder {
    public static final DownloadFontViewModel_HiltModules_KeyModule_ProvideFactory provideFactory = new DownloadFontViewModel_HiltModules_KeyModule_ProvideFactory();
}
