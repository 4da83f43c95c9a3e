/*
 * Supplies the Retrofit binding by drawing an OkHttpClient, a GsonConverterFactory and an
 * RxJavaCallAdapterFactory from their providers and passing them to
 * ApplicationModule.provideRetrofit. Each get() asks all three providers again, so any reuse of
 * those parts depends on the providers handed to create(). A null Retrofit is rejected with
 * NullPointerException; the static proxy takes ready values and calls the module method with no
 * null check.
 */
package com.app.spotted.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApplicationModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider;

  /**
   * Each provider is stored as given; the asserts catch nulls only when assertions are enabled,
   * otherwise a null surfaces as a NullPointerException at get().
   */
  public ApplicationModule_ProvideRetrofitFactory(
      ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonConverterFactoryProvider != null;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    assert callAdapterFactoryProvider != null;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The three providers are asked in argument order, client, converter, then call adapter,
    // before the module method runs; a failure in an earlier provider stops the later ones from
    // being asked.
    return Preconditions.checkNotNull(
        module.provideRetrofit(
            okHttpClientProvider.get(),
            gsonConverterFactoryProvider.get(),
            callAdapterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory used when building a component's provider chain; it only stores the providers
   * and calls none of them until get().
   */
  public static Factory<Retrofit> create(
      ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider) {
    return new ApplicationModule_ProvideRetrofitFactory(
        module, okHttpClientProvider, gsonConverterFactoryProvider, callAdapterFactoryProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideRetrofit(OkHttpClient, GsonConverterFactory,
   * RxJavaCallAdapterFactory)}.
   */
  public static Retrofit proxyProvideRetrofit(
      ApplicationModule instance,
      OkHttpClient okHttpClient,
      GsonConverterFactory gsonConverterFactory,
      RxJavaCallAdapterFactory callAdapterFactory) {
    return instance.provideRetrofit(okHttpClient, gsonConverterFactory, callAdapterFactory);
  }
}
