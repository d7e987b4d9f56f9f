/*
 * Wraps another RequestBody so that every byte it writes passes through a CountingSink, which
 * reports the running total and the delegate's length to a listener. writeTo buffers the counting
 * sink and flushes it at the end, so the last buffered bytes reach the real sink and are counted.
 */
package com.hello.callerid.application.helpers.fileUploader

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class CountingRequestBody(

        private val delegate: RequestBody,
        private val listener: Listener
) : RequestBody() {

    override fun contentLength(): Long {
        // -1 marks an unknown length for OkHttp, and listeners then receive -1 as the total.
        return try {
            delegate.contentLength()
        } catch (e: IOException) {
            e.printStackTrace()
            -1
        }

    }

    override fun contentType(): MediaType? {
        return delegate?.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        val countingSink = CountingSink(sink)
        val bufferedSink = countingSink.buffer()

        delegate.writeTo(bufferedSink)
        bufferedSink.flush()
    }

    inner class CountingSink constructor(delegate: Sink?) : ForwardingSink(delegate!!) {
        private var bytesWritten: Long = 0

        /**
         * The count grows only after super.write returns, so a write that throws is not counted.
         */
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            // contentLength() asks the delegate again on every write.
            listener.onRequestProgress(bytesWritten, contentLength())
        }
    }

    interface Listener {
        fun onRequestProgress(bytesWritten: Long, contentLength: Long)
    }

}
