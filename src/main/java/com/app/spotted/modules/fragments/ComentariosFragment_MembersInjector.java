/*
 * Fills the two injected fields of the comments fragment from Dagger providers, implementing
 * Dagger's MembersInjector. Each injectMembers call asks both providers for a value, so whether
 * fragments share an instance depends on how each provider is scoped. The fields have no access
 * modifier, which is why code in this package can assign them directly.
 */
package com.app.spotted.modules.fragments;

import android.content.SharedPreferences;

import com.app.spotted.mvp.presenter.ComentariosPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComentariosFragment_MembersInjector
    implements MembersInjector<ComentariosFragment> {
  private final Provider<ComentariosPresenter> comentariosPresenterProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ComentariosFragment_MembersInjector(
      Provider<ComentariosPresenter> comentariosPresenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, at injection time.
    assert comentariosPresenterProvider != null;
    this.comentariosPresenterProvider = comentariosPresenterProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ComentariosFragment> create(
      Provider<ComentariosPresenter> comentariosPresenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ComentariosFragment_MembersInjector(
        comentariosPresenterProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ComentariosFragment instance) {
    // Fails at once on a null fragment instead of partway through setting fields.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.comentariosPresenter = comentariosPresenterProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  /**
   * Sets just this one field, for callers that inject members separately.
   */
  public static void injectComentariosPresenter(
      ComentariosFragment instance, Provider<ComentariosPresenter> comentariosPresenterProvider) {
    instance.comentariosPresenter = comentariosPresenterProvider.get();
  }

  public static void injectSharedPreferences(
      ComentariosFragment instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
