/*
 * A Hilt entry point installed in the activity component. Hilt_DownloadFontsActivity casts its
 * generated component to this interface and calls injectDownloadFontsActivity to inject the
 * activity's members.
 */
package com.briletec.mememaker.screens;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DownloadFontsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DownloadFontsActivity_GeneratedInjector {
  void injectDownloadFontsActivity(DownloadFontsActivity downloadFontsActivity);
}
