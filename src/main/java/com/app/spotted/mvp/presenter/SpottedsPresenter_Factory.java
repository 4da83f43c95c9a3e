/*
 * Builds SpottedsPresenter instances for injection. Each get() creates a new presenter with the
 * empty constructor and runs the stored members injector on it, so every instance it returns
 * already has its view, API and preferences set.
 */
package com.app.spotted.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SpottedsPresenter_Factory implements Factory<SpottedsPresenter> {
  private final MembersInjector<SpottedsPresenter> spottedsPresenterMembersInjector;

  public SpottedsPresenter_Factory(MembersInjector<SpottedsPresenter> spottedsPresenterMembersInjector) {  
    // The assert runs only when assertions are enabled; otherwise a null injector fails on the
    // first get().
    assert spottedsPresenterMembersInjector != null;
    this.spottedsPresenterMembersInjector = spottedsPresenterMembersInjector;
  }

  @Override
  public SpottedsPresenter get() {  
    return MembersInjectors.injectMembers(
        spottedsPresenterMembersInjector, new SpottedsPresenter());
  }

  public static Factory<SpottedsPresenter> create(
      MembersInjector<SpottedsPresenter> spottedsPresenterMembersInjector) {  
    return new SpottedsPresenter_Factory(spottedsPresenterMembersInjector);
  }
}
