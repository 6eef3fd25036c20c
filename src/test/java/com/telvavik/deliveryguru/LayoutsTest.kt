/*
 * Inflates every layout in the module's own res/layout folder inside a FrameLayout under AppTheme,
 * and collects each failure's innermost cause. All broken layouts are then reported together in
 * one assertion, not one per run.
 */
package com.telvavik.deliveryguru

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Runs in the app (App.instance set), as its custom views read it when they inflate. */
@RunWith(AppTestRunner::class)
class LayoutsTest {
    @Test
    fun everyLayoutInflatesInTheAppTheme() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The path is relative to the test's working directory; filtering R.layout's fields by
        // these file names skips the library layouts.
        val own = File("../src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.toSet()
        val failed = R.layout::class.java.fields.filter { it.name in own }.mapNotNull { field ->
            runCatching { inflater.inflate(field.getInt(null), FrameLayout(context), true) }
                .exceptionOrNull()?.let { "${field.name}: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        // All failures, one per line, appear in the assertion's message.
        assertEquals("", failed.joinToString("\n"))
    }
}
