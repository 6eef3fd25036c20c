/*
 * Makes no assertion and is only run to look at the app's screens. The output folder is resolved
 * against the working directory and emptied first. The run waits up to 15 s until there is more
 * than one screen and the last is past the splash, then 3 s more. The finally block stops the
 * backend even when the wait fails, which frees port 8089.
 */
package com.telvavik.deliveryguru

import com.telvavik.deliveryguru.stubs.backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start command: the backend stand-in, then the app as its launcher starts it, screens to target/screens. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val backend = Backend.start(8089)
        try {
            val out = File("../target/screens").canonicalFile
            out.deleteRecursively()
            val runner = AppRunner(out)
            runner.launch()
            runner.run(15000) { runner.screens.size > 1 && runner.screens.last().javaClass.simpleName != "SplashActivity" }
            runner.run(3000)
            println("Screens written to $out")
            println("Route: " + runner.screens.joinToString(" -> ") { it.javaClass.simpleName })
        } finally {
            backend.stop()
        }
    }
}
