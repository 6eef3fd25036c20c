/*
 * Sets up the application process: the main process gets logging, analytics, preference resets, a
 * default font, launch services, push-token sync and the saved locale, while any other process
 * only activates the analytics SDK. Hilt generates the base class, and appComponent reaches the
 * dependency graph through an entry point. The companion keeps the App so static code can reach it
 * once onCreate has run in the main process. LaunchServices is created in onCreate and destroyed
 * in onTerminate.
 */
package com.telvavik.deliveryguru

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import androidx.multidex.MultiDex
import com.google.firebase.messaging.FirebaseMessaging
import com.telvavik.deliveryguru.ui.di.AppComponent
import com.telvavik.deliveryguru.ui.di.EntryPointInjector
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Utils
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.HiltAndroidApp
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import java.util.Locale
import timber.log.Timber

@HiltAndroidApp
class App : Hilt_App() {

    lateinit var defaultLanguage: String
    lateinit var launchServices: LaunchServices

    override fun onCreate() {
        super.onCreate()

        // Other processes only activate analytics, so instance, launchServices and defaultLanguage
        // stay uninitialized there and reading them in such a process throws.
        if (!isMainProcess) {
            initYandexMetrica()
            return
        }

        instance = this

        initLogs()
        initYandexMetrica()
        Prefs.closedDialogShown = false
        Prefs.remove("USE_NEW_CARD")
        Prefs.init()

        configDefaultFont()

        // apply runs create right after the graph builds the object, so the cart manager hears of
        // the launch before the push token is checked.
        launchServices = appComponent().launchServices().apply { create() }

        updatePushToken()

        // Read before Locale.setDefault below, so it keeps the device language rather than the
        // saved Prefs.locale.
        defaultLanguage = Locale.getDefault().language

        // The saved locale becomes the JVM default and goes to the resource manager, overriding
        // the system language inside the app.
        Locale.setDefault(Prefs.locale)
        appComponent().resourceManager().setLocale(Prefs.locale)
    }

    override fun onTerminate() {
        super.onTerminate()
        launchServices.destroy()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    private val isMainProcess: Boolean
        get() = packageName == currentProcessName

    private val currentProcessName: String?
        get() {
            val pid = android.os.Process.myPid()
            val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Matches this pid against the running processes; if none matches, null is returned
            // and isMainProcess is false.
            for (processInfo in manager.runningAppProcesses) {
                if (processInfo.pid == pid) {
                    return processInfo.processName
                }
            }
            return null
        }

    private fun initYandexMetrica() {
        val config = YandexMetricaConfig.newConfigBuilder(getString(R.string.yandex_app_metrica_key))
                .build()

        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
    }

    private fun initLogs() {
        Timber.plant(ProductionTree())
    }

    private fun configDefaultFont() {
        val fontPath = resources.getString(R.string.default_typeface)

        val calligraphyBuilder = CalligraphyConfig.Builder()
        calligraphyBuilder.setFontAttrId(R.attr.fontPath)

        // With an empty resource no default font path is set, so only views that set the fontPath
        // attribute get a custom font.
        if (fontPath.isNotEmpty()) {
            calligraphyBuilder.setDefaultFontPath(fontPath)
        }

        // ViewPump applies the interceptors in the order added: the Calligraphy one first, then
        // EntryPointInjector.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(CalligraphyInterceptor(calligraphyBuilder.build()))
                .addInterceptor(EntryPointInjector)
                .build())
    }

    /**
     * Looks the entry point up from Hilt on each call, so callers need not keep the component.
     */
    fun appComponent(): AppComponent = EntryPointAccessors.fromApplication(this, AppComponent::class.java)

    // Only warnings and errors reach the system log
    private class ProductionTree : Timber.Tree() {

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            when (priority) {
                Log.WARN -> Log.w(tag, message, t)
                Log.ERROR -> Log.e(tag, message, t)
            }
        }
    }

    companion object {
        private lateinit var instance: App

        /**
         * Throws until onCreate has assigned instance in the main process.
         */
        @JvmStatic
        fun instance() = instance
    }

    /**
     * The token arrives asynchronously; only a non-empty token that differs from the stored
     * Prefs.pushToken goes to analytics and the server, while failures are logged and dropped.
     */
    private fun updatePushToken() = with(FirebaseMessaging.getInstance()) {
        token.addOnCompleteListener { task ->
            if (task.exception != null) {
                Timber.e(task.exception, "firebase push token retrieval error")
                return@addOnCompleteListener
            }

            val token = task.result

            if (token.isNullOrEmpty()) {
                Log.i("firebase", "Couldn't retrieve push token")
            } else if (token == Prefs.pushToken) {
                Log.i("firebase", "Token haven't changed")
            } else {
                Log.i("firebase", "New token on app launch")
                Analytics.setPushToken(token)
                Utils.sendPushTokenToServer(token)
            }
        }
    }
}
