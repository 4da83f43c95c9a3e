/*
 * Supplies the GoogleSignInOptions binding by calling the module's provideGoogleSignInOptions()
 * each time get() runs, with no caching here. A null result is turned into a NullPointerException,
 * while the static proxy calls the module method directly without that check.
 */
package com.app.spotted.dagger.modules;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGoogleSignInOptionsFactory
    implements Factory<GoogleSignInOptions> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGoogleSignInOptionsFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GoogleSignInOptions get() {
    // Runs on every get(); repeated calls produce whatever the module method returns each time,
    // since nothing is stored here.
    return Preconditions.checkNotNull(
        module.provideGoogleSignInOptions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleSignInOptions> create(ApplicationModule module) {
    return new ApplicationModule_ProvideGoogleSignInOptionsFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideGoogleSignInOptions()}. */
  public static GoogleSignInOptions proxyProvideGoogleSignInOptions(ApplicationModule instance) {
    return instance.provideGoogleSignInOptions();
  }
}
