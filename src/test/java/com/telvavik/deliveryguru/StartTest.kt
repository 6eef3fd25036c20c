/*
 * Robolectric tests of where a launch ends. backend is nullable because
 * backendDownShowsTheErrorAndRetryGoesOn launches with no server and starts one only before it
 * presses retry; stop ends the server only if one was started.
 */
package com.telvavik.deliveryguru

import com.telvavik.deliveryguru.stubs.backend.Backend
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The splash's routes from the launcher: map on a first start, menu for a saved address in a zone, error with retry. */
@RunWith(AppTestRunner::class)
class StartTest {
    private var backend: Backend? = null

    @After
    fun stop() {
        backend?.stop()
    }

    @Test
    fun firstStartOpensTheMap() {
        backend = Backend.start(8089)
        val runner = AppRunner()
        runner.launch()
        assertEquals(SelectOrderTypeActivity::class.java, runner.run { runner.current is SelectOrderTypeActivity }.javaClass)
    }

    @Test
    fun savedAddressInAZoneOpensTheMenuWithItsGroups() {
        backend = Backend.start(8089)
        saveDeliveryAddress()
        val runner = AppRunner()
        runner.launch()
        runner.run { runner.current is MenuActivity && runner.texts().isNotEmpty() }
        // Runs 2 s more, so a later switch away from the menu would show in the checks below.
        runner.run(2000)
        assertEquals(MenuActivity::class.java, runner.current.javaClass)
        assertTrue(runner.texts().toString(), runner.texts().contains("Margherita"))
    }

    @Test
    fun backendDownShowsTheErrorAndRetryGoesOn() {
        val runner = AppRunner()
        runner.launch()
        val retry = runner.app.getString(R.string.retry)
        // With no server on 8089, the launch ends on the error screen with its retry text.
        runner.run { runner.texts().contains(retry) }
        assertTrue(runner.texts().contains(retry))
        // The server starts only now, so the retry's requests succeed and a first start goes on to
        // the map.
        backend = Backend.start(8089)
        runner.click(retry)
        assertEquals(SelectOrderTypeActivity::class.java, runner.run { runner.current is SelectOrderTypeActivity }.javaClass)
    }
}
