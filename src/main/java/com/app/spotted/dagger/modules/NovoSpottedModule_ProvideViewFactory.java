/*
 * Supplies the NovoSpottedView binding by calling NovoSpottedModule.provideView() on each get()
 * and rejecting null with NullPointerException. DaggerNovoSpottedComponent wraps it in DoubleCheck
 * so provideView() runs once per component; the static proxy skips the null check.
 */
package com.app.spotted.dagger.modules;

import com.app.spotted.mvp.view.NovoSpottedView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NovoSpottedModule_ProvideViewFactory implements Factory<NovoSpottedView> {
  private final NovoSpottedModule module;

  public NovoSpottedModule_ProvideViewFactory(NovoSpottedModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NovoSpottedView get() {
    // A null view passed to the module's constructor first shows up here, as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NovoSpottedView> create(NovoSpottedModule module) {
    return new NovoSpottedModule_ProvideViewFactory(module);
  }

  /** Proxies {@link NovoSpottedModule#provideView()}. */
  public static NovoSpottedView proxyProvideView(NovoSpottedModule instance) {
    return instance.provideView();
  }
}
