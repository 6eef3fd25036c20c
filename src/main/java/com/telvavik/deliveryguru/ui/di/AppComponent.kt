/*
 * Hilt entry point into the singleton component, giving code outside injection the app-wide Moshi,
 * repositories, startup interactor and cart manager, for example through
 * EntryPointAccessors.fromApplication.
 */
package com.telvavik.deliveryguru.ui.di

import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.LaunchServices
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.interactors.StartupInteractor
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.data.repositories.EventsRepository
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.utils.ResourceManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppComponent {

    /**
     * Comes from AppModule.moshi, so it is the single configured instance with the app adapters,
     * shared for the life of the process.
     */
    fun moshi(): Moshi
    fun launchServices(): LaunchServices
    fun resourceManager(): ResourceManager

    fun authRepository(): AuthRepository

    fun menuRepository(): MenuRepository

    fun regionRepository(): RegionRepository

    fun eventsRepository(): EventsRepository

    fun orderRepository(): OrderRepository

    fun startupInteractor(): StartupInteractor

    fun cartManager(): CartManager

}
