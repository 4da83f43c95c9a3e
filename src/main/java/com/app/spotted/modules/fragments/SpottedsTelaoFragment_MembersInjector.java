/*
 * Fills the two @Inject fields of SpottedsTelaoFragment from Dagger providers. create wraps the
 * two providers. injectMembers sets both fields in one call, and each static inject method sets a
 * single field from the provider passed in.
 */
package com.app.spotted.modules.fragments;

import android.content.SharedPreferences;

import com.app.spotted.mvp.presenter.SpottedsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpottedsTelaoFragment_MembersInjector
    implements MembersInjector<SpottedsTelaoFragment> {
  private final Provider<SpottedsPresenter> spottedsPresenterProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SpottedsTelaoFragment_MembersInjector(
      Provider<SpottedsPresenter> spottedsPresenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts only run when the JVM has assertions enabled. Without that, a null provider
    // fails later, in injectMembers.
    assert spottedsPresenterProvider != null;
    this.spottedsPresenterProvider = spottedsPresenterProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SpottedsTelaoFragment> create(
      Provider<SpottedsPresenter> spottedsPresenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SpottedsTelaoFragment_MembersInjector(
        spottedsPresenterProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SpottedsTelaoFragment instance) {
    // Rejects null before any provider is called, so a null target never triggers provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() call asks the provider anew, so the binding's scope decides whether the fragment
    // gets a shared or a fresh instance.
    instance.spottedsPresenter = spottedsPresenterProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectSpottedsPresenter(
      SpottedsTelaoFragment instance, Provider<SpottedsPresenter> spottedsPresenterProvider) {
    instance.spottedsPresenter = spottedsPresenterProvider.get();
  }

  public static void injectSharedPreferences(
      SpottedsTelaoFragment instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
