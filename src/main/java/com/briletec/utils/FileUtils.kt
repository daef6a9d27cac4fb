package com.briletec.utils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

object FileUtils {

    fun assetFileExist(name: String): Boolean {
        return assetFileExist("", name)
    }

    /**
     * An empty path lists the asset root. Both a listing failure and a null listing yield false.
     */
    fun assetFileExist(path: String, name: String): Boolean {
        try {
            val names = Utils.context.assets.list(path)
            return names?.contains(name) ?: false
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    fun unzip(zipPath: String, folderPath: String): Boolean {
        var zis: ZipInputStream? = null
        return try {
            // Returns true once every entry is read. Returns false on any IOException, which may
            // leave some files already written.
            zis = ZipInputStream(FileInputStream(zipPath).buffered())
            var ze = zis.nextEntry
            val buffer = ByteArray(1024)
            var count: Int

            // 获取zip文件中的当前条目
            // 如果条目为空，则当前.zip中没有文件剩余
            // A null entry means the archive is exhausted, which is the only successful exit.
            while (ze != null) {
                // 只有当条目不是文件夹时，才能执行解压缩
                if (!ze.isDirectory) {

                    val fileName = ze.name
                    val newFile = File("$folderPath/$fileName")
                    // 跳过会解压到目标文件夹之外的条目
                    if (!newFile.canonicalPath.startsWith(File(folderPath).canonicalPath + File.separator)) {
                        ze = zis.nextEntry
                        continue
                    }
                    // 创建所有非存在文件夹
                    newFile.parentFile?.mkdirs()

                    // 将从zipped inputstream读取的字节写入到unzipped文件输出流
                    val fos = FileOutputStream(newFile)
                    while (true) {
                        count = zis.read(buffer)
                        if (count < 0) {
                            break
                        }
                        fos.write(buffer, 0, count)
                    }
                    fos.close()

                    // 关闭zis中的当前条目
                    zis.closeEntry()
                }

                // 获取zip文件中的下一个条目
                ze = zis.nextEntry
            }
            true
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            false
        } finally {
            // The stream is closed on success, failure and early return alike.
            zis.closeSafe()
        }
    }
}
