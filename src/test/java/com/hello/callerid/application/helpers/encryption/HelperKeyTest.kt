package com.hello.callerid.application.helpers.encryption

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HelperKeyTest {

    /** Every request payload is encrypted with this key: AES needs 16, 24 or 32 bytes. */
    @Test
    fun readsTheAesKeyFromRawConfig() {
        val key = HelperKey.getConfigValue(RuntimeEnvironment.getApplication())
        assertEquals(32, key!!.toByteArray().size)
    }
}
