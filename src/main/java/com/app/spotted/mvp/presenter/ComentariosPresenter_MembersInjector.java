/*
 * Sets the injected fields of an existing ComentariosPresenter from three Providers. injectMembers
 * first passes the view provider to BasePresenter_MembersInjector.injectMView. It then asks each
 * of the other two providers for a value and stores the results in spottedApi and
 * sharedPreferences. The static injectSpottedApi and injectSharedPreferences each set one field on
 * their own.
 */
package com.app.spotted.mvp.presenter;

import android.content.SharedPreferences;

import com.app.spotted.api.SpottedApi;
import com.app.spotted.base.BasePresenter_MembersInjector;
import com.app.spotted.mvp.view.ComentariosView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComentariosPresenter_MembersInjector
    implements MembersInjector<ComentariosPresenter> {
  private final Provider<ComentariosView> mViewProvider;
  private final Provider<SpottedApi> spottedApiProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ComentariosPresenter_MembersInjector(
      Provider<ComentariosView> mViewProvider,
      Provider<SpottedApi> spottedApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts check for null only when Java assertions are enabled.
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert spottedApiProvider != null;
    this.spottedApiProvider = spottedApiProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ComentariosPresenter> create(
      Provider<ComentariosView> mViewProvider,
      Provider<SpottedApi> spottedApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ComentariosPresenter_MembersInjector(
        mViewProvider, spottedApiProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ComentariosPresenter instance) {
    // A null presenter is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMView(instance, mViewProvider);
    // Each injection calls get() on the provider again, so whether presenters share one SpottedApi
    // depends on what that provider returns.
    instance.spottedApi = spottedApiProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectSpottedApi(
      ComentariosPresenter instance, Provider<SpottedApi> spottedApiProvider) {
    instance.spottedApi = spottedApiProvider.get();
  }

  public static void injectSharedPreferences(
      ComentariosPresenter instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
