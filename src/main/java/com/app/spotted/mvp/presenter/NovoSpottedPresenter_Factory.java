/*
 * Supplies NovoSpottedPresenter to the dependency graph. get() constructs a fresh presenter on
 * every call and passes it through the members injector, so callers receive it with view, API
 * client and preferences already assigned. create() builds this factory from an injector.
 */
package com.app.spotted.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NovoSpottedPresenter_Factory implements Factory<NovoSpottedPresenter> {
  private final MembersInjector<NovoSpottedPresenter> novoSpottedPresenterMembersInjector;

  public NovoSpottedPresenter_Factory(
      MembersInjector<NovoSpottedPresenter> novoSpottedPresenterMembersInjector) {
    assert novoSpottedPresenterMembersInjector != null;
    this.novoSpottedPresenterMembersInjector = novoSpottedPresenterMembersInjector;
  }

  @Override
  public NovoSpottedPresenter get() {
    return MembersInjectors.injectMembers(
        novoSpottedPresenterMembersInjector, new NovoSpottedPresenter());
  }

  public static Factory<NovoSpottedPresenter> create(
      MembersInjector<NovoSpottedPresenter> novoSpottedPresenterMembersInjector) {
    return new NovoSpottedPresenter_Factory(novoSpottedPresenterMembersInjector);
  }
}
