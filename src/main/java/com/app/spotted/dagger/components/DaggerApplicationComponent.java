/*
 * Concrete ApplicationComponent that wires ApplicationModule's factories into providers when it is
 * built. Every provider is wrapped in DoubleCheck, so each object is created once, on first use,
 * and then shared for the life of this component. The Retrofit and SpottedApi providers reuse the
 * client, converter and call adapter providers, so one OkHttpClient and one Gson sit behind every
 * API call.
 */
package com.app.spotted.dagger.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.spotted.api.SpottedApi;
import com.app.spotted.dagger.modules.ApplicationModule;
import com.app.spotted.dagger.modules.ApplicationModule_ProviddeRxJavaCallAdapterFactoryFactory;
import com.app.spotted.dagger.modules.ApplicationModule_ProvideContextFactory;
import com.app.spotted.dagger.modules.ApplicationModule_ProvideGsonConverterFactoryFactory;
import com.app.spotted.dagger.modules.ApplicationModule_ProvideGsonFactory;
import com.app.spotted.dagger.modules.ApplicationModule_ProvideOkHttpClientFactory;
import com.app.spotted.dagger.modules.ApplicationModule_ProvideRetrofitFactory;
import com.app.spotted.dagger.modules.ApplicationModule_ProvideSharedPreferencesFactory;
import com.app.spotted.dagger.modules.ApplicationModule_ProvideSpottedApiFactory;
import com.app.spotted.modules.activities.MainActivity;
import com.app.spotted.modules.activities.MainActivity_MembersInjector;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJavaCallAdapterFactory> providdeRxJavaCallAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SpottedApi> provideSpottedApiProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Only reachable through Builder.build, which has already checked that the module is set.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of the assignments matters: each provider that takes another provider as an argument
   * must be created after that provider, or it would capture a null field.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck makes the first get() call the module method and cache the result, so later
    // calls and other threads all receive the same OkHttpClient.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideOkHttpClientFactory.create(builder.applicationModule));
    this.provideGsonProvider =
        DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(builder.applicationModule));
    // Receives the cached Gson provider, so the converter and any other user of Gson share one
    // instance.
    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideGsonConverterFactoryFactory.create(
                builder.applicationModule, provideGsonProvider));
    this.providdeRxJavaCallAdapterFactoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProviddeRxJavaCallAdapterFactoryFactory.create(
                builder.applicationModule));
    // Retrofit is built from the three shared providers above, which lets the single client,
    // converter and call adapter back every API created from it.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRetrofitFactory.create(
                builder.applicationModule,
                provideOkHttpClientProvider,
                provideGsonConverterFactoryProvider,
                providdeRxJavaCallAdapterFactoryProvider));
    this.provideContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    // The SpottedApi is created from the cached Retrofit and cached in turn, so exposeIziApi
    // returns the same proxy to every caller.
    this.provideSpottedApiProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSpottedApiFactory.create(
                builder.applicationModule, provideRetrofitProvider));
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSharedPreferencesFactory.create(builder.applicationModule));
    // MainActivity's injector needs only SharedPreferences, and it receives the same cached
    // instance that exposeSharedPreferences returns.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(provideSharedPreferencesProvider);
  }

  /**
   * The expose methods hand out the cached instances; the first call to each one triggers
   * creation, along with the creation of anything it depends on.
   */
  @Override
  public Retrofit exposeRetrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public Context exposeContext() {
    return provideContextProvider.get();
  }

  @Override
  public SpottedApi exposeIziApi() {
    return provideSpottedApiProvider.get();
  }

  @Override
  public SharedPreferences exposeSharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Fails at build time with an IllegalStateException naming the module if applicationModule was
     * never called, rather than failing later during injection.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Rejects null right away with an exception, so build can treat a non-null field as the only
     * sign that a module was supplied.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
