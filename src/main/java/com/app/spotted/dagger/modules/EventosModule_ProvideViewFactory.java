/*
 * Supplies the EventosView binding by calling EventosModule.provideView() on each get() and
 * turning a null result into a NullPointerException. It caches nothing itself; the static proxy
 * calls provideView() directly without the null check.
 */
package com.app.spotted.dagger.modules;

import com.app.spotted.mvp.view.EventosView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventosModule_ProvideViewFactory implements Factory<EventosView> {
  private final EventosModule module;

  public EventosModule_ProvideViewFactory(EventosModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventosView get() {
    // A null view given to the module's constructor surfaces here, as a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventosView> create(EventosModule module) {
    return new EventosModule_ProvideViewFactory(module);
  }

  /** Proxies {@link EventosModule#provideView()}. */
  public static EventosView proxyProvideView(EventosModule instance) {
    return instance.provideView();
  }
}
