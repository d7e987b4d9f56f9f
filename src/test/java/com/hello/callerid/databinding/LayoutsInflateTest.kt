/*
 * Finds every generated binding class by listing the directory that holds
 * ViewLoadingBinding.class. Each class's static inflate(LayoutInflater) is called with the
 * inflater of a started AppCompatActivity, and failures are collected by name.
 */
package com.hello.callerid.databinding

import com.hello.callerid.AppTest
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

class LayoutsInflateTest : AppTest() {

    /** Every layout inflates through its binding class under the app theme, with each view the binding looks up. */
    @Test
    fun everyBindingInflates() {
        val inflater = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().layoutInflater
        val dir = File(ViewLoadingBinding::class.java.getResource("ViewLoadingBinding.class")!!.toURI()).parentFile
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // At least 118 classes must be found, so a wrong or empty directory cannot pass with no
        // failures.
        assertTrue(names.size >= 118)
        val failures = names.mapNotNull { name ->
            runCatching {
                Class.forName("com.hello.callerid.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            }.exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
