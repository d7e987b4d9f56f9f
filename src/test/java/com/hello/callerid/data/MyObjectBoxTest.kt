package com.hello.callerid.data

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyObjectBoxTest {

    /** BaseApplication starts Koin for every test; the next test starts it again. */
    @After
    fun stop() = stopKoin()

    /** A number blocked from a screen is still blocked when the app opens its store again. */
    @Test
    fun blockedContactSurvivesReopeningTheStore() {
        val context = RuntimeEnvironment.getApplication()
        val store = MyObjectBox.builder().androidContext(context).build()
        val id = store.boxFor(BlockedContact::class.java)
            .put(BlockedContact(0, "Spam Caller", "+20 100 123 4567", null, null))
        store.close()

        val reopened = MyObjectBox.builder().androidContext(context).build()
        val found = reopened.boxFor(BlockedContact::class.java).get(id)
        reopened.close()
        assertEquals("+20 100 123 4567", found.phone)
        assertEquals("Spam Caller", found.name)
    }
}
