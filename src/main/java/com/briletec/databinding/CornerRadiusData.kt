/*
 * Holds one radius per card corner, compared by value.
 */
package com.briletec.databinding

data class CornerRadiusData(val leftTop: Float, val leftBottom: Float, val rightTop: Float, val rightBottom: Float)
