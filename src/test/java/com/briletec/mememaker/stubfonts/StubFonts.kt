/*
 * Makes a downloadable-font provider reachable inside a Robolectric run in two ways. A fake
 * package in the shadow PackageManager advertises the provider entry and its signatures, so a
 * lookup by authority finds it. setupContentProvider then creates a FontsProvider and binds it to
 * the same authority, so content queries reach that instance.
 */
package com.briletec.mememaker.stubfonts

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import androidx.core.content.res.FontResourcesParserCompat
import com.briletec.mememaker.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Registers the stand-in fonts provider for a Robolectric run (tests and the start command): a package
 * under R.string.font_provider_package whose provider has R.string.font_provider_authority and whose
 * signatures are the certificates that R.array.com_google_android_gms_fonts_certs gives.
 */
object StubFonts {
    fun install(context: Context) {
        val authority = context.getString(R.string.font_provider_authority)
        val packageName = context.getString(R.string.font_provider_package)
        // readCerts yields one list of certificates per set in the array, and only the first set
        // becomes signatures; first() throws if the array yields no set at all.
        val certificates = FontResourcesParserCompat.readCerts(context.resources, R.array.com_google_android_gms_fonts_certs).first()
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
            providers = arrayOf(ProviderInfo().apply {
                this.authority = authority
                this.packageName = packageName
                name = FontsProvider::class.java.name
            })
            // AndroidX font lookups compare the provider package's signatures with the font
            // request's certificates, so these bytes must match what the request carries or the
            // provider is rejected.
            @Suppress("DEPRECATION")
            signatures = certificates.map { Signature(it) }.toTypedArray()
        })
        Robolectric.setupContentProvider(FontsProvider::class.java, authority)
    }
}
