/*
 * Dagger injector that fills LoginFragment's presenter and SharedPreferences fields from two
 * Providers. injectMembers rejects a null fragment, then assigns both fields from their providers
 * on each call. The two static helpers each set one field alone and do not check the fragment for
 * null.
 */
package com.app.spotted.modules.fragments;

import android.content.SharedPreferences;

import com.app.spotted.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> mLoginPresenterProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter> mLoginPresenterProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Java assert runs only with assertions enabled, so a null provider is otherwise caught only
    // when get() is called.
    assert mLoginPresenterProvider != null;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginPresenter> mLoginPresenterProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LoginFragment_MembersInjector(mLoginPresenterProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set on every call, so a fragment already injected is injected again with
    // whatever the providers return now.
    instance.mLoginPresenter = mLoginPresenterProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  /**
   * Sets only the presenter, with no null check on the fragment.
   */
  public static void injectMLoginPresenter(LoginFragment instance, Provider<LoginPresenter> mLoginPresenterProvider) {
    instance.mLoginPresenter = mLoginPresenterProvider.get();
  }

  /**
   * Sets only the preferences, with no null check on the fragment.
   */
  public static void injectSharedPreferences(LoginFragment instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
