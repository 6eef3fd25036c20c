/*
 * Builds the app-wide singletons: API clients from ApiServiceFactory, the configured Moshi, and
 * the Room database with its DAOs. Each provider is marked @Singleton, so Hilt calls it at most
 * once per application component and reuses the result. The DAO providers take the AppDatabase, so
 * requesting a DAO builds the database first.
 */
package com.telvavik.deliveryguru.ui.di

import android.content.Context
import androidx.room.Room
import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiServiceFactory
import com.telvavik.deliveryguru.data.api.AuthApi
import com.telvavik.deliveryguru.data.api.models.CalculatorResponse
import com.telvavik.deliveryguru.data.api.models.GeoPoint
import com.telvavik.deliveryguru.data.database.AppDatabase
import com.telvavik.deliveryguru.data.database.CartRecordDao
import com.telvavik.deliveryguru.data.database.DatabaseTypesConverter
import com.telvavik.deliveryguru.data.database.MenuItemDao
import com.telvavik.deliveryguru.data.jsonadapters.AppKotlinJsonAdapterFactory
import com.telvavik.deliveryguru.data.jsonadapters.BigDecimalJsonAdapter
import com.telvavik.deliveryguru.data.jsonadapters.EnumAdapterFactory
import com.telvavik.deliveryguru.data.jsonadapters.LocalDateTimeJsonAdapter
import com.telvavik.deliveryguru.data.jsonadapters.MoshiAppAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Singleton
    @Provides
    fun apiService(): ApiService {
        return ApiServiceFactory.getInstance()
    }

    @Singleton
    @Provides
    fun authApi(): AuthApi {
        return ApiServiceFactory.getAuthService()
    }

    @Singleton
    @Provides
    fun moshi(): Moshi {
        // Moshi consults adapters passed to add in the order they were added and before its
        // built-in ones. addLast puts the Kotlin factory after everything, so it only handles
        // types that no earlier adapter claims.
        return Moshi.Builder()
                .add(MoshiAppAdapterFactory())
                .add(EnumAdapterFactory())
                .add(BigDecimalJsonAdapter)
                .add(CalculatorResponse.ServerContextJsonAdapter)
                .add(GeoPoint.JsonAdapter)
                .add(LocalDateTimeJsonAdapter)
                .addLast(AppKotlinJsonAdapterFactory())
                .build()
    }

    @Singleton
    @Provides
    fun appDatabase(
            @ApplicationContext context: Context,
            converters: DatabaseTypesConverter
    ): AppDatabase {
        // Room opens the data.db file on first access rather than here; addTypeConverter hands
        // over the injected converter instance for the database's declared type converters.
        return Room
                .databaseBuilder(context, AppDatabase::class.java, "data.db")
                .addTypeConverter(converters)
                .build()
    }

    @Singleton
    @Provides
    fun cartRecordDao(db: AppDatabase): CartRecordDao {
        return db.cartRecordDao()
    }

    @Singleton
    @Provides
    fun menuItemDao(db: AppDatabase): MenuItemDao {
        return db.menuItemDao()
    }

}
