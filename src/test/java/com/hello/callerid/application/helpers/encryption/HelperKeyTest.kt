package com.hello.callerid.application.helpers.encryption

import com.hello.callerid.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class HelperKeyTest : AppTest() {

    /** Every request payload is encrypted with this key: AES needs 16, 24 or 32 bytes. */
    @Test
    fun readsTheAesKeyFromRawConfig() {
        val key = HelperKey.getConfigValue(RuntimeEnvironment.getApplication())
        assertEquals(32, key!!.toByteArray().size)
    }
}
