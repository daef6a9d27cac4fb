/*
 * A bitmap plus the compression format and quality to write it with, defaulting to JPEG at 70.
 */
package com.briletec.requests.serializers

import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat

class BitmapWriteData(val bitmap: Bitmap,
                      var compressFormat: CompressFormat = CompressFormat.JPEG,
                      var compressQuality: Int = 70)
