/*
 * Produces ComentariosPresenter instances for Dagger. get() creates a new presenter with the
 * no-argument constructor and then runs the stored MembersInjector on it, so each call returns a
 * distinct, injected object.
 */
package com.app.spotted.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ComentariosPresenter_Factory implements Factory<ComentariosPresenter> {
  private final MembersInjector<ComentariosPresenter> comentariosPresenterMembersInjector;

  public ComentariosPresenter_Factory(
      MembersInjector<ComentariosPresenter> comentariosPresenterMembersInjector) {
    // The assert only runs when Java assertions are enabled.
    assert comentariosPresenterMembersInjector != null;
    this.comentariosPresenterMembersInjector = comentariosPresenterMembersInjector;
  }

  @Override
  public ComentariosPresenter get() {
    return MembersInjectors.injectMembers(
        comentariosPresenterMembersInjector, new ComentariosPresenter());
  }

  public static Factory<ComentariosPresenter> create(
      MembersInjector<ComentariosPresenter> comentariosPresenterMembersInjector) {
    return new ComentariosPresenter_Factory(comentariosPresenterMembersInjector);
  }
}
