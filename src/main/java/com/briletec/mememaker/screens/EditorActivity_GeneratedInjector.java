/*
 * A Hilt entry point installed in the activity component. Hilt_EditorActivity casts its generated
 * component to this interface and calls injectEditorActivity to inject the activity's members.
 */
package com.briletec.mememaker.screens;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditorActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EditorActivity_GeneratedInjector {
  void injectEditorActivity(EditorActivity editorActivity);
}
