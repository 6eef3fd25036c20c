/*
 * Derives AppCompatActivity, BaseActivity and Lifecycle bindings from the Activity that Hilt
 * supplies; each cast throws ClassCastException if the host activity is not of that type.
 */
package com.telvavik.deliveryguru.ui.di

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.telvavik.deliveryguru.ui.base.BaseActivity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object ActivityModule {

    @Provides
    fun lifecycle(activity: AppCompatActivity): Lifecycle = activity.lifecycle

    @Provides
    fun appCompatActivity(activity: Activity): AppCompatActivity = activity as AppCompatActivity

    @Provides
    fun baseActivity(activity: Activity): BaseActivity = activity as BaseActivity
}
