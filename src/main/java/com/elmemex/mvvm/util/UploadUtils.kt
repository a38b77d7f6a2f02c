/*
 * Turns a list of picked media into one multipart form body and sends it through the repository's
 * upload call. Each item becomes a part named "file", with the file's name and the item's MIME
 * type, in list order.
 */
package com.elmemex.mvvm.util

import com.elmemex.mvvm.http.DataRepository
import com.google.gson.JsonElement
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.Observable
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 上传工具类
 */
object UploadUtils {
    /**
     * 图片和视频文件上传
     */
    fun uploadFile(dataRepository: DataRepository,files: List<LocalMedia>): Observable<JsonElement>{
        return dataRepository.uploadFileWithPartMap(filesToMultipartBody(files))
    }

    /**
     * 将文件转换为multipartBody
     */
    private fun filesToMultipartBody(files: List<LocalMedia>): MultipartBody {
        val builder = MultipartBody.Builder()
        for (index in files.indices) {
            // 优先使用压缩后的路径
           val path = if(!files[index].compressPath.isNullOrBlank()) files[index].compressPath else files[index].realPath
            val file = File(path)
            val requestFile: RequestBody =
                RequestBody.create(
                    MediaType.parse(files[index].mimeType), file
                )

            builder.addFormDataPart("file",file.name,requestFile)
        }

        // OkHttp's build throws if no parts were added, so an empty list fails here.
        builder.setType(MultipartBody.FORM)
        return builder.build()
    }
}
