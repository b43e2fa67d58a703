/*
 * Supplies an installation identifier kept in a file named INSTALLATION under the directory from
 * ConsDownLoad.getUUIDPath. getUUID creates the directory and file on first call, writes a random
 * UUID into it, then reads the file back on each call. If the read yields an empty string, a fresh
 * UUID is returned without being saved.
 */
package lanbetra.brainwavestus.utils

import android.content.Context
import android.text.TextUtils

import lanbetra.brainwavestus.const_.ConsDownLoad

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.UUID

object UUIDUtils {
    /**
     * Reads the ID stored in the installation file
     */
    private fun readInstallationFile(installation: File): String {
        var randomAccessFile: RandomAccessFile? = null
        var bytes = ByteArray(0)
        try {
            randomAccessFile = RandomAccessFile(installation, "r")
            // The buffer is sized from the file length, so the id is the file's whole contents
            // decoded with the default charset.
            bytes = ByteArray(randomAccessFile.length().toInt())
            randomAccessFile.readFully(bytes)
            randomAccessFile.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return String(bytes)
    }

    private fun writeInstallationFile(installation: File) {
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(installation)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        // The UUID string form has 36 characters, written as default-charset bytes.
        val id = UUID.randomUUID().toString()
        try {
            out!!.write(id.toByteArray())
        } catch (e: IOException) {
            e.printStackTrace()
        }

        try {
            out!!.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    fun getUUID(context: Context): String {
        val PATH = ConsDownLoad.getUUIDPath(context)
        val file = File(PATH)
        if (!file.exists()) {
            file.mkdirs()
        }
        val installation = File(file, "INSTALLATION")
        try {
            if (!installation.exists()) {
                installation.createNewFile()
                writeInstallationFile(installation)
            }
            var id: String? = readInstallationFile(installation)
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString()
            }
            return id!!
        } catch (e: Exception) {
            // Any exception, such as an IOException from createNewFile, is rethrown wrapped in an
            // unchecked RuntimeException.
            throw RuntimeException(e)
        }

    }
}
