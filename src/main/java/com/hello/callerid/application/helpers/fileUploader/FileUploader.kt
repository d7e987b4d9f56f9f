/*
 * Builds multipart form parts for uploads, each named with the current time in milliseconds plus
 * the file's extension. Progress reaches either a CountingFileRequestBody listener or an RxJava
 * FlowableEmitter, as fractions sent through CountingRequestBody. The two builders without an
 * emitter return null for a null file.
 */
package com.hello.callerid.application.helpers.fileUploader

import com.hello.callerid.application.extinsions.getFileExtension
import com.hello.callerid.application.extinsions.toFileRequestBody
import io.reactivex.FlowableEmitter
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody

object FileUploader {

    private fun createCountingRequestBody(file: File?, emitter: FlowableEmitter<Double>): RequestBody? {
        val requestBody = file.toFileRequestBody() ?: return null
        return CountingRequestBody(requestBody, object: CountingRequestBody.Listener{
            override fun onRequestProgress(bytesWritten: Long, contentLength: Long) {
                // 1.0 forces floating-point division: 512 of 2048 bytes gives 0.25. A
                // contentLength of -1 gives a negative fraction, and 0 gives Infinity or NaN.
                val progress = 1.0 * bytesWritten / contentLength
                emitter.onNext(progress)
            }
        })
    }

    private fun fileNameWithTimeStamp(file: File?): String {
        // drop(1) drops the first character of the extension string, which is empty for a path
        // without a dot. For a null file the name ends in ".null", because string templates print
        // null that way.
        val extension = file?.path?.getFileExtension()?.drop(1)
        return "${System.currentTimeMillis()}.${extension}"
    }

    fun countingMultipartBody(key: String, file: File?, listener: CountingFileRequestBody.ProgressListener?): MultipartBody.Part? {
        val name = fileNameWithTimeStamp(file)
        return file?.let {
            MultipartBody.Part.createFormData(key, name, CountingFileRequestBody(it, "*/*", listener))
        }
    }

    fun createMultipartBody(key: String, file: File?): MultipartBody.Part? {
        val name = fileNameWithTimeStamp(file)
        return file?.let {
            // A null from toFileRequestBody for a non-null file makes !! throw.
            MultipartBody.Part.createFormData(key, name, it.toFileRequestBody()!!)
        }
    }

    fun createMultipartBody(key: String, file: File?, emitter: FlowableEmitter<Double>): MultipartBody.Part? {
        val name = fileNameWithTimeStamp(file)
        // createCountingRequestBody runs twice. The first wrapper is used only for the null check,
        // and the part gets the second one; both report to the same emitter.
        return createCountingRequestBody(file, emitter)?.let {
            MultipartBody.Part.createFormData(key, name, createCountingRequestBody(file, emitter)!!)
        }
    }
}
