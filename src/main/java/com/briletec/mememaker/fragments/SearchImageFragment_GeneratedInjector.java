/*
 * Declares the entry point, installed in Hilt's fragment component, through which that component
 * injects the fields of a SearchImageFragment.
 */
package com.briletec.mememaker.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchImageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchImageFragment_GeneratedInjector {
  void injectSearchImageFragment(SearchImageFragment searchImageFragment);
}
