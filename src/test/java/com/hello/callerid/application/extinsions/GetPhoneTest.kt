package com.hello.callerid.application.extinsions

import org.junit.Assert.assertEquals
import org.junit.Test

class GetPhoneTest {

    /** A national number takes the given country; an international one keeps its own. */
    @Test
    fun parsesNationalAndInternationalNumbersWithTheIsoCountry() {
        assertEquals(Phone("EG", "20", "1001234567", "+20 10 01234567"), "01001234567".getPhone("eg"))
        assertEquals(Phone("GB", "44", "2079460958", "+44 20 7946 0958"), getPhone("+442079460958", "EG"))
    }
}
