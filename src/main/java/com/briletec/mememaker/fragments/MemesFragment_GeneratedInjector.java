/*
 * Entry point on Hilt's fragment component; Hilt_MemesFragment casts its component to this type
 * and calls injectMemesFragment once, when the fragment attaches.
 */
package com.briletec.mememaker.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MemesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MemesFragment_GeneratedInjector {
  void injectMemesFragment(MemesFragment memesFragment);
}
