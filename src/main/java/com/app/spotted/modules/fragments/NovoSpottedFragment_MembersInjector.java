/*
 * Dagger members injector for NovoSpottedFragment: it fills the package-private
 * novoSpottedPresenter field by calling get on the stored Provider at each injection.
 */
package com.app.spotted.modules.fragments;

import com.app.spotted.mvp.presenter.NovoSpottedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NovoSpottedFragment_MembersInjector
    implements MembersInjector<NovoSpottedFragment> {
  private final Provider<NovoSpottedPresenter> novoSpottedPresenterProvider;

  public NovoSpottedFragment_MembersInjector(
      Provider<NovoSpottedPresenter> novoSpottedPresenterProvider) {
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider fails
    // later, at get.
    assert novoSpottedPresenterProvider != null;
    this.novoSpottedPresenterProvider = novoSpottedPresenterProvider;
  }

  public static MembersInjector<NovoSpottedFragment> create(
      Provider<NovoSpottedPresenter> novoSpottedPresenterProvider) {
    return new NovoSpottedFragment_MembersInjector(novoSpottedPresenterProvider);
  }

  @Override
  public void injectMembers(NovoSpottedFragment instance) {
    // Rejects a null target before touching the field, whereas the static
    // injectNovoSpottedPresenter below skips this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.novoSpottedPresenter = novoSpottedPresenterProvider.get();
  }

  public static void injectNovoSpottedPresenter(
      NovoSpottedFragment instance, Provider<NovoSpottedPresenter> novoSpottedPresenterProvider) {
    instance.novoSpottedPresenter = novoSpottedPresenterProvider.get();
  }
}
