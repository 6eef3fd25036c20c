/*
 * Extends the Robolectric runner to hook both ends of each test.
 */
package com.telvavik.deliveryguru

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/** Robolectric as the app's host: it installs the manifest's content providers before Application.onCreate, as Android does. */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // The setter is looked up by name and called through reflection. It runs before
        // super.beforeTest, which sets up the application.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    /** Android starts each run in a new process; here the Prefs singleton outlives the app, so its settings go with the test. */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        // AppRunnerKt is loaded through the sandbox's class loader, so clearSettings acts on the
        // Prefs the test used. It runs before super.afterTest tears the environment down.
        bootstrappedMethod.declaringClass.classLoader.loadClass(AppRunner::class.java.name + "Kt").getMethod("clearSettings").invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }
}
