/*
 * Streams a file as an OkHttp request body in reads of up to 2048 bytes. After each read it
 * reports the running byte total and the file size to an optional listener.
 */
package com.hello.callerid.application.helpers.fileUploader

import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class CountingFileRequestBody(private val file: File?, private val contentType: String, private val listener: ProgressListener?) : RequestBody() {

    interface ProgressListener {
        fun transferred(num: Long, size: Long)
    }

    override fun contentLength(): Long {
        return file?.length()?:0L
    }

    override fun contentType(): MediaType? {
        return contentType.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        // file must not be null here, although contentLength reports 0 for null. Each chunk is
        // flushed before it is reported; reads of 2048, 2048 and 904 bytes report 2048, 4096 and
        // 5000.
        file!!.source().use { source ->
            var total = 0L
            var read: Long
            while (source.read(sink.buffer, SEGMENT_SIZE.toLong()).let { read = it; it != -1L }) {
                total += read
                sink.flush()
                listener?.transferred(total, file.length())
            }
        }
    }

    companion object {
        private const val SEGMENT_SIZE = 2048
    }
}
