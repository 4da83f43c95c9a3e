/*
 * Supplies the SpottedApi binding by asking the Retrofit provider for an instance and passing it
 * to ApplicationModule.provideSpottedApi on each get(). Nothing is cached here, so each call
 * builds through the module again unless the Retrofit provider itself reuses instances. A null
 * result becomes a NullPointerException; the static proxy takes a Retrofit directly and skips that
 * check.
 */
package com.app.spotted.dagger.modules;

import com.app.spotted.api.SpottedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideSpottedApiFactory implements Factory<SpottedApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideSpottedApiFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SpottedApi get() {
    // The Retrofit provider is asked first; its failure stops the module method from running at
    // all.
    return Preconditions.checkNotNull(
        module.provideSpottedApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpottedApi> create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideSpottedApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApplicationModule#provideSpottedApi(Retrofit)}. */
  public static SpottedApi proxyProvideSpottedApi(ApplicationModule instance, Retrofit retrofit) {
    return instance.provideSpottedApi(retrofit);
  }
}
