/*
 * Wraps another request body and reports upload progress to an optional listener. Content type and
 * length come straight from the wrapped body. writeTo counts bytes only when the sink's text form
 * shows OkHttp's counting sink, and otherwise writes the bytes through unchanged.
 */
package com.elmemex.mvvm.util

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * @describe 上传文件带进度监听的RequestBody
 */
class ProgressRequestBody(
    private val requestBody: RequestBody,
    val progressListener: ProgressListener?
) : RequestBody() {
    override fun contentType(): MediaType? = requestBody.contentType()
    override fun contentLength(): Long = requestBody.contentLength()
    override fun writeTo(sink: BufferedSink) {
        if (sink.toString().contains("CountingSink(okhttp3.internal")) {//仅在 CountingSink 写入时统计进度，其余直接写出
            val bufferedSink: BufferedSink =
                object : ForwardingSink(sink.buffer) {
                    var bytesWritten: Long = 0
                    var contentLength: Long = 0
                    @Throws(IOException::class)
                    override fun write(source: Buffer, byteCount: Long) {
                        super.write(source, byteCount)
                        // The total length is read on the first write and kept for later writes.
                        if (contentLength == 0L) {
                            contentLength = this@ProgressRequestBody.contentLength()
                        }
                        bytesWritten += byteCount
                        // For example, 25600 of 102400 bytes gives 2560000 / 102400 = 25.
                        progressListener?.onProgress(((bytesWritten * 100) / contentLength).toInt())
                    }
                }.buffer()

            requestBody.writeTo(bufferedSink)
            // Flushing pushes the bytes still held in the buffer through write, so the last chunk
            // is counted too.
            bufferedSink.flush()
        } else {
            requestBody.writeTo(sink)
        }
    }
}
