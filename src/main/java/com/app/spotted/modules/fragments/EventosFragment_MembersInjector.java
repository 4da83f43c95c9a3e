/*
 * Dagger injector that sets EventosFragment's presenter field from a Provider. injectMembers
 * rejects a null fragment, then takes the provider's value on each call. The static helper does
 * the same assignment without the null check.
 */
package com.app.spotted.modules.fragments;

import com.app.spotted.mvp.presenter.EventosPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventosFragment_MembersInjector implements MembersInjector<EventosFragment> {
  private final Provider<EventosPresenter> eventosPresenterProvider;

  public EventosFragment_MembersInjector(Provider<EventosPresenter> eventosPresenterProvider) {
    // Java assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert eventosPresenterProvider != null;
    this.eventosPresenterProvider = eventosPresenterProvider;
  }

  public static MembersInjector<EventosFragment> create(Provider<EventosPresenter> eventosPresenterProvider) {
      return new EventosFragment_MembersInjector(eventosPresenterProvider);
  }

  @Override
  public void injectMembers(EventosFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventosPresenter = eventosPresenterProvider.get();
  }

  public static void injectEventosPresenter(EventosFragment instance, Provider<EventosPresenter> eventosPresenterProvider) {
    instance.eventosPresenter = eventosPresenterProvider.get();
  }
}
