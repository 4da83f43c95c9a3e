/*
 * Fills a LoginPresenter's injectable fields from providers: first the view through the base
 * class's injector, then the API client and the shared preferences. injectMembers sets all three
 * in that order. The static helpers each set a single field. Providers are asked again on every
 * call, so whether instances are shared depends on each provider's scoping.
 */
package com.app.spotted.mvp.presenter;

import android.content.SharedPreferences;

import com.app.spotted.api.SpottedApi;
import com.app.spotted.base.BasePresenter_MembersInjector;
import com.app.spotted.mvp.view.LoginView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<LoginView> mViewProvider;

  private final Provider<SpottedApi> spottedApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LoginPresenter_MembersInjector(
      Provider<LoginView> mViewProvider,
      Provider<SpottedApi> spottedApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException inside injectMembers.
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert spottedApiProvider != null;
    this.spottedApiProvider = spottedApiProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<LoginView> mViewProvider,
      Provider<SpottedApi> spottedApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LoginPresenter_MembersInjector(
        mViewProvider, spottedApiProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null instance is rejected up front instead of failing at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMView(instance, mViewProvider);
    instance.spottedApi = spottedApiProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectSpottedApi(
      LoginPresenter instance, Provider<SpottedApi> spottedApiProvider) {
    instance.spottedApi = spottedApiProvider.get();
  }

  public static void injectSharedPreferences(
      LoginPresenter instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
