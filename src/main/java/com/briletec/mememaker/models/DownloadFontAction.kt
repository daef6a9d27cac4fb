/*
 * Two ways to get a font: download it, or load it from disk.
 */
package com.briletec.mememaker.models

import java.io.Serializable

enum class DownloadFontAction : Serializable {
    DOWNLOAD,
    LOAD_FROM_DISK
}
