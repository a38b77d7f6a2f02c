/*
 * Builds folder paths under the app's first external private files directory and saves an already
 * cached bitmap there as a JPEG. A single instance is shared through the companion's lazy
 * property. saveBitmap fetches the bitmap from the application's combined cache by a key built
 * from the URL, and names the file from a hash of that key. Every outcome ends in a toast:
 * failure, already saved, or success.
 */
package com.elmemex.mvvm.util

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.Toast
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.volley.cache.BaseImageCache
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FileUtil {
    private val imageDirName = "Image"
    private val logDirName = "Log"

    companion object{

        /**
         * Created on first access, and the synchronized lazy mode means concurrent first calls
         * still get one instance.
         */
        val instance :FileUtil by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            FileUtil()
        }
    }

    //外置私有文件夹 图片
    fun getImageDirPath(context: Context): String =
            getAppLocalDataPath(context).run {
                // When there is no base path, an empty string is returned instead of a bare
                // "Image" relative path.
                if (isBlank()) {
                    return@run ""
                } else {
                    return@run this + File.separator + imageDirName
                }
            }

    //外置私有文件夹 日志
    fun getLogDirPath(context: Context): String =
            getAppLocalDataPath(context).run {
                if (isBlank()) {
                    return@run ""
                } else {
                    return@run this + File.separator + logDirName
                }
            }

    //外置私有文件夹
    private fun getAppLocalDataPath(context: Context): String =
            context.applicationContext.getExternalFilesDirs("")
                    .run {
                        // getExternalFilesDirs can return null entries when storage is not
                        // available, so both emptiness and null are checked before the first entry
                        // is used.
                        return@run if (isNotEmpty() && get(0) != null) {
                            get(0)!!.absolutePath
                        } else {
                            ""
                        }
                    }


    fun saveBitmap(context: Context, picUrl: String) {
        if (TextUtils.isEmpty(picUrl)) {
            Toast.makeText(context, R.string.community_save_pic_fail, Toast.LENGTH_SHORT).show()
            return
        }

        // The key must match the form the image loader cached the bitmap under, or the lookup
        // misses and the save fails.
        val key = "${picUrl}#W0#H0#SCENTER_INSIDE"
        val mImageLoader = NeighborApplication.getInstance().combineCache
        val bitmap = mImageLoader.getBitmap(key)
        if (bitmap == null) {
            Toast.makeText(context, R.string.community_save_pic_fail, Toast.LENGTH_SHORT).show()
            return
        }
        // 首先保存图片

        try {
            var file = File(getImageDirPath(context))

            if(!file.exists()){
                file.mkdirs();
            }

            // The file name comes from hashing the cache key, so the same URL always maps to the
            // same file. This is how a repeat save is detected below.
            val fileName = BaseImageCache.hashKeyForDisk(key) + ".jpg"
            file = File(getImageDirPath(context), fileName)
            if (file.exists()) {
                Toast.makeText(context, R.string.community_save_pic_exist, Toast.LENGTH_SHORT).show()
                return
            }
            val fos = FileOutputStream(file)
            // JPEG at quality 100, the highest setting.
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()

        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(context, R.string.community_save_pic_fail, Toast.LENGTH_SHORT).show()
            return
        }

        Toast.makeText(context, R.string.community_save_pic_succ, Toast.LENGTH_SHORT).show()
    }
}
