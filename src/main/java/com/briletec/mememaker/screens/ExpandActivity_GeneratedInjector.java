/*
 * A Hilt entry point installed in the activity component. Hilt_ExpandActivity casts its generated
 * component to this interface and calls injectExpandActivity to fill in the activity's members.
 */
package com.briletec.mememaker.screens;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExpandActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ExpandActivity_GeneratedInjector {
  void injectExpandActivity(ExpandActivity expandActivity);
}
