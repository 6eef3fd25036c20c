/*
 * On a fresh start it sets the use reminder when the resource flag allows, and then starts the
 * data preparation. Results come back through the SplashMvpView callbacks openMap, openMenu and
 * onError. The presenter is taken from this activity's Hilt component through the
 * AppActivityComponent entry point.
 */
package com.telvavik.deliveryguru.ui.splash

import android.content.Intent
import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.ActivitySplashBinding
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity
import com.telvavik.deliveryguru.utils.LocalNotificationManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * The launcher screen: loads the startup data, then opens the map or the menu and finishes.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(), SplashMvpView {

    @InjectPresenter
    lateinit var presenter: SplashPresenter

    /**
     * Moxy calls this to build the presenter instead of creating the presenter itself, so the
     * presenter's dependencies come from the entry point.
     */
    @ProvidePresenter
    fun providePresenter(): SplashPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).splashPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)
        // A recreated screen keeps its presenter, whose attachment task resumes the load.
        if (savedInstanceState == null) {
            // The app's use begins here: the reminder is set 24 h after the first start, and a
            // later start before then cancels it.
            if (resources.getBoolean(R.bool.enable_local_notifications)) {
                LocalNotificationManager.getInstance().setApplicationUseNotification(this)
            }
            presenter.prepareAppData()
        }
    }

    override fun openMap() {
        // The map screen is opened through its own createIntent, while the menu uses a plain
        // explicit intent.
        showNextActivity(SelectOrderTypeActivity.createIntent(this))
    }

    override fun openMenu() {
        showNextActivity(Intent(this, MenuActivity::class.java))
    }

    override fun onError(e: Throwable) {
        // The retry calls loadStartupData rather than prepareAppData, and it leaves the reminder,
        // which is set only in onCreate, untouched.
        errorsController.showFullScreenError(e) { presenter.loadStartupData() }
    }
}
