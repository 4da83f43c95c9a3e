/*
 * Supplies the GoogleApiClient binding by pulling GoogleSignInOptions and a Context from their
 * providers and passing them to ApplicationModule.provideGoogleApiClient on each get(). This class
 * caches nothing, so any sharing of the client or its inputs comes from how the supplied providers
 * are wrapped. create() builds the factory, and the static proxy calls the module method directly
 * with ready values and no null check.
 */
package com.app.spotted.dagger.modules;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGoogleApiClientFactory
    implements Factory<GoogleApiClient> {
  private final ApplicationModule module;

  private final Provider<GoogleSignInOptions> gsoProvider;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideGoogleApiClientFactory(
      ApplicationModule module,
      Provider<GoogleSignInOptions> gsoProvider,
      Provider<Context> contextProvider) {
    // These asserts only run when assertions are enabled; with them off, a null provider is stored
    // and fails later inside get().
    assert module != null;
    this.module = module;
    assert gsoProvider != null;
    this.gsoProvider = gsoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleApiClient get() {
    // Asks the sign-in options provider first and the context provider second, each time get()
    // runs, then rejects a null client with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGoogleApiClient(gsoProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleApiClient> create(
      ApplicationModule module,
      Provider<GoogleSignInOptions> gsoProvider,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideGoogleApiClientFactory(module, gsoProvider, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideGoogleApiClient(GoogleSignInOptions, Context)}. */
  public static GoogleApiClient proxyProvideGoogleApiClient(
      ApplicationModule instance, GoogleSignInOptions gso, Context context) {
    return instance.provideGoogleApiClient(gso, context);
  }
}
