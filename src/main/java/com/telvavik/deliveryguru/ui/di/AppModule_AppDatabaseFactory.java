/*
 * Produces the AppDatabase by passing an Android Context and a DatabaseTypesConverter, both taken
 * from stored providers, to AppModule.INSTANCE.appDatabase, and null-checks the result. get
 * resolves the context first and then the converter, and builds nothing itself. Repeated get calls
 * therefore reach the module method repeatedly, so keeping a single database per app depends on
 * how the component scopes this binding.
 */
package com.telvavik.deliveryguru.ui.di;

import android.content.Context;

import com.telvavik.deliveryguru.data.database.AppDatabase;
import com.telvavik.deliveryguru.data.database.DatabaseTypesConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_AppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseTypesConverter> convertersProvider;

  public AppModule_AppDatabaseFactory(Provider<Context> contextProvider,
      Provider<DatabaseTypesConverter> convertersProvider) {
    this.contextProvider = contextProvider;
    this.convertersProvider = convertersProvider;
  }

  @Override
  public AppDatabase get() {
    // Argument order matches appDatabase(context, converters); swapping the providers would not
    // compile because their types differ.
    return appDatabase(contextProvider.get(), convertersProvider.get());
  }

  public static AppModule_AppDatabaseFactory create(Provider<Context> contextProvider,
      Provider<DatabaseTypesConverter> convertersProvider) {
    return new AppModule_AppDatabaseFactory(contextProvider, convertersProvider);
  }

  public static AppDatabase appDatabase(Context context, DatabaseTypesConverter converters) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.appDatabase(context, converters));
  }
}
