/*
 * Shows an Identifiable as a shape panel item whose clicks are ignored through
 * EmptySelectableClickLambda.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable

import com.briletec.mememaker.compose.base.Identifiable

@Composable
fun ShapeToolPanelItemComposable(identifiable: Identifiable) =
    ShapeToolPanelSelectableItem(identifiable, EmptySelectableClickLambda)
