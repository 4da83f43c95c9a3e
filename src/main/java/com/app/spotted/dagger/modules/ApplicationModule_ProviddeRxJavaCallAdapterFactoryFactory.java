/*
 * Supplies the RxJavaCallAdapterFactory binding by calling the module's
 * providdeRxJavaCallAdapterFactory() on every get(), caching nothing itself. create() builds it
 * for a component's provider chain, and the static proxy calls the module method directly without
 * the null check.
 */
package com.app.spotted.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class ApplicationModule_ProviddeRxJavaCallAdapterFactoryFactory
    implements Factory<RxJavaCallAdapterFactory> {
  private final ApplicationModule module;

  public ApplicationModule_ProviddeRxJavaCallAdapterFactoryFactory(ApplicationModule module) {
    // The assert only runs when assertions are enabled; otherwise a null module is stored and the
    // failure surfaces at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RxJavaCallAdapterFactory get() {
    // A null from the module method turns into a NullPointerException carrying the message below,
    // at injection time.
    return Preconditions.checkNotNull(
        module.providdeRxJavaCallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxJavaCallAdapterFactory> create(ApplicationModule module) {
    return new ApplicationModule_ProviddeRxJavaCallAdapterFactoryFactory(module);
  }

  /** Proxies {@link ApplicationModule#providdeRxJavaCallAdapterFactory()}. */
  public static RxJavaCallAdapterFactory proxyProviddeRxJavaCallAdapterFactory(
      ApplicationModule instance) {
    return instance.providdeRxJavaCallAdapterFactory();
  }
}
