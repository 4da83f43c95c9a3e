/*
 * Supplies EventosPresenter objects: get() constructs one with the no-argument constructor and
 * applies the stored MembersInjector, returning a new injected presenter on each call. create() is
 * a static alternative to the constructor.
 */
package com.app.spotted.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EventosPresenter_Factory implements Factory<EventosPresenter> {
  private final MembersInjector<EventosPresenter> eventosPresenterMembersInjector;

  public EventosPresenter_Factory(MembersInjector<EventosPresenter> eventosPresenterMembersInjector) {
    // This null check runs only when Java assertions are enabled.
    assert eventosPresenterMembersInjector != null;
    this.eventosPresenterMembersInjector = eventosPresenterMembersInjector;
  }

  @Override
  public EventosPresenter get() {
    return MembersInjectors.injectMembers(eventosPresenterMembersInjector, new EventosPresenter());
  }

  public static Factory<EventosPresenter> create(
      MembersInjector<EventosPresenter> eventosPresenterMembersInjector) {
    return new EventosPresenter_Factory(eventosPresenterMembersInjector);
  }
}
