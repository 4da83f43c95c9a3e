/*
 * Supplies the ComentariosView binding by calling ComentariosModule.provideView() on each get()
 * and throwing NullPointerException if it returns null. A component scoped @PerActivity is
 * expected to wrap it so one view is reused; the static proxy calls provideView() directly and
 * skips the null check.
 */
package com.app.spotted.dagger.modules;

import com.app.spotted.mvp.view.ComentariosView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComentariosModule_ProvideViewFactory implements Factory<ComentariosView> {
  private final ComentariosModule module;

  public ComentariosModule_ProvideViewFactory(ComentariosModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ComentariosView get() {
    // This check is where a null view given to the module's constructor first surfaces, as a
    // NullPointerException at injection time.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ComentariosView> create(ComentariosModule module) {
    return new ComentariosModule_ProvideViewFactory(module);
  }

  /** Proxies {@link ComentariosModule#provideView()}. */
  public static ComentariosView proxyProvideView(ComentariosModule instance) {
    return instance.provideView();
  }
}
