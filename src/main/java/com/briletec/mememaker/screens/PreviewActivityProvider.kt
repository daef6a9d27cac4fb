/*
 * Returns the preview activity it wraps, exposed as a nullable AppCompatActivity supplier.
 */
package com.briletec.mememaker.screens

import androidx.appcompat.app.AppCompatActivity

class PreviewActivityProvider(private val activity: PreviewActivity) : () -> AppCompatActivity? {
    override fun invoke(): AppCompatActivity? = activity
}
