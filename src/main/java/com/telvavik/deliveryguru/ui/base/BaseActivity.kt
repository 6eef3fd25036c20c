/*
 * Shared base for the app's activities. It runs injection once a context is available and wraps
 * the base context for ViewPump. On create it locks portrait, applies Prefs.locale, and turns on a
 * light status bar when the nav bar colour is light. In onPostCreate it moves the title into the
 * toolbar's screenTitle view and can add a toolbar shadow. Resume, pause and activity results are
 * reported to SessionTracker, and Hilt's component manager is exposed so @AndroidEntryPoint
 * subclasses can build on it.
 */
package com.telvavik.deliveryguru.ui.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.ui.di.EntryPointInjector
import com.telvavik.deliveryguru.ui.splash.SplashActivity
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.SessionTracker
import com.telvavik.deliveryguru.utils.ShadowController
import com.telvavik.deliveryguru.utils.Utils

import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

import io.github.inflationx.viewpump.ViewPumpContextWrapper

open class BaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    // The activity component of the screens that carry @AndroidEntryPoint over this base; their
    // fragments and views build on it. A Hilt_ base replaces it with its own.
    private val activityComponentManager by lazy { ActivityComponentManager(this) }

    /**
     * The listener fires inside super.onCreate, so injected members are ready for any subclass
     * code after that call.
     */
    init {
        addOnContextAvailableListener { EntryPointInjector.inject(this) }
    }

    override fun componentManager() = activityComponentManager

    /**
     * Delegates to the lazily created manager, so the component is built on first request.
     */
    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFormat(PixelFormat.RGBA_8888)

        // Every subclass is locked to portrait; a screen that needs rotation has to set
        // requestedOrientation again after this call.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Dark status-bar icons are chosen only when Utils.isLightColor rates
        // NavBarBackgroundColor as light; otherwise the theme's status bar stays.
        if (Utils.isLightColor(ContextCompat.getColor(this, R.color.NavBarBackgroundColor))) {
            val contentView: View = findViewById(android.R.id.content)
            setLightStatusBar(contentView)
        }

        // The locale is applied after super.onCreate, so the resources used later on this screen
        // use Prefs.locale.
        setLocale()
    }

    private fun setLocale() {
        val configuration = resources.configuration
        configuration.setLocale(Prefs.locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The toolbar's own screenTitle shows the title; the action bar's built-in one stays hidden.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Subclasses supply the title through getTitleResId; text that resolves empty leaves the
        // current title alone. The cast picks the CharSequence overload below, which also writes
        // the toolbar's screenTitle.
        val titleResId = getTitleResId()
        getString(titleResId).takeIf {
            it.isNotEmpty()
        }?.let {
            setTitle(it as CharSequence)
        }

        // The shadow depends on the toolbar_shadow_enabled resource, so it can vary by resource
        // qualifier.
        if (resources.getBoolean(R.bool.toolbar_shadow_enabled)) {
            initToolbarShadowController()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is true only for SplashActivity itself, because javaClass equality is false for
        // a subclass of it.
        SessionTracker.getInstance().onResume(this.javaClass == SplashActivity::class.java)
    }

    override fun onPause() {
        super.onPause()
        SessionTracker.getInstance().onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SessionTracker.getInstance().onActivityResult()
    }

    protected open fun getTitleResId() = R.string.empty_string

    /**
     * Does nothing when the layout has no R.id.toolbar; otherwise it creates a ShadowController
     * for the toolbar and the R.id.root view, using the toolbar_shadow layout at the bottom edge.
     */
    protected open fun initToolbarShadowController() {
        val toolbar = findViewById<Toolbar?>(R.id.toolbar)
        if (toolbar != null) {
            val rootView = findViewById<ViewGroup>(R.id.root)
            ShadowController(
                    this, toolbar, rootView, R.layout.toolbar_shadow, Gravity.BOTTOM)
        }
    }

    /**
     * ORs the flag into the view's existing flags, so other system UI flags stay set, and paints
     * the status bar white behind the dark icons.
     */
    private fun setLightStatusBar(view: View) {
        var flags = view.systemUiVisibility
        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        view.systemUiVisibility = flags
        window.statusBarColor = Color.WHITE
    }

    /**
     * Goes through the CharSequence overload, so both setTitle forms update the toolbar text.
     */
    override fun setTitle(titleId: Int) {
        val title = getString(titleId)
        setTitle(title)
    }

    /**
     * Without an R.id.toolbar or an R.id.screenTitle inside it, only the window title changes.
     */
    override fun setTitle(title: CharSequence) {
        super.setTitle(title)
        findViewById<Toolbar?>(R.id.toolbar)
                ?.findViewById<TextView?>(R.id.screenTitle)
                ?.let {
                    it.text = title
                }
    }

    /**
     * The toolbar's home button goes through the back dispatcher, so registered back callbacks
     * handle it first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Installs the toolbar found by id as the action bar and returns it for further setup.
     */
    fun setSupportActionBar(toolbarId: Int): Toolbar {
        val toolbarView = findViewById<Toolbar>(toolbarId)
        setSupportActionBar(toolbarView)
        return toolbarView
    }

    /**
     * The flags are assigned, not added, so any flags the caller set on the intent are replaced;
     * this activity then finishes.
     */
    protected fun showNextActivity(intent: Intent) {
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Routes this activity's view inflation through ViewPump.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
