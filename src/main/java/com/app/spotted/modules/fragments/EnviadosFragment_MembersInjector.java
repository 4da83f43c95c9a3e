/*
 * Fills the fragment's package-private presenter field from a Dagger provider, implementing
 * Dagger's MembersInjector; each injectMembers call takes a value from the provider.
 */
package com.app.spotted.modules.fragments;

import com.app.spotted.mvp.presenter.SpottedsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnviadosFragment_MembersInjector
    implements MembersInjector<EnviadosFragment> {
  private final Provider<SpottedsPresenter> spottedsPresenterProvider;

  public EnviadosFragment_MembersInjector(
      Provider<SpottedsPresenter> spottedsPresenterProvider) {
    // Checked only when assertions are enabled.
    assert spottedsPresenterProvider != null;
    this.spottedsPresenterProvider = spottedsPresenterProvider;
  }

  public static MembersInjector<EnviadosFragment> create(
      Provider<SpottedsPresenter> spottedsPresenterProvider) {
    return new EnviadosFragment_MembersInjector(spottedsPresenterProvider);
  }

  @Override
  public void injectMembers(EnviadosFragment instance) {
    // A null fragment fails with a clear message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.spottedsPresenter = spottedsPresenterProvider.get();
  }

  /**
   * Sets the presenter on its own from the given provider.
   */
  public static void injectSpottedsPresenter(
      EnviadosFragment instance, Provider<SpottedsPresenter> spottedsPresenterProvider) {
    instance.spottedsPresenter = spottedsPresenterProvider.get();
  }
}
