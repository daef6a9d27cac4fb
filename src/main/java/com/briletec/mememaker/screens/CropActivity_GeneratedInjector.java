/*
 * A Hilt entry point installed in the activity component. The component implements it, which lets
 * Hilt_CropActivity cast the component to this type and call injectCropActivity to fill the
 * activity's members.
 */
package com.briletec.mememaker.screens;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CropActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CropActivity_GeneratedInjector {
  void injectCropActivity(CropActivity cropActivity);
}
