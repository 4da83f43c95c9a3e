/*
 * Assigns NovoSpottedPresenter's injected fields from three providers, following the same pattern
 * as the login presenter's injector. The view goes through BasePresenter_MembersInjector, then
 * spottedApi and sharedPreferences are read from their providers. injectMembers performs all three
 * assignments, while each static helper sets a single field. Because providers are queried on
 * every call, whether instances are shared depends on their scoping.
 */
package com.app.spotted.mvp.presenter;

import android.content.SharedPreferences;

import com.app.spotted.api.SpottedApi;
import com.app.spotted.base.BasePresenter_MembersInjector;
import com.app.spotted.mvp.view.NovoSpottedView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NovoSpottedPresenter_MembersInjector implements MembersInjector<NovoSpottedPresenter> {
  private final Provider<NovoSpottedView> mViewProvider;

  private final Provider<SpottedApi> spottedApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NovoSpottedPresenter_MembersInjector(
      Provider<NovoSpottedView> mViewProvider,
      Provider<SpottedApi> spottedApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Null providers are caught here only when assertions are enabled; otherwise they fail later
    // inside injectMembers.
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert spottedApiProvider != null;
    this.spottedApiProvider = spottedApiProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<NovoSpottedPresenter> create(
      Provider<NovoSpottedView> mViewProvider,
      Provider<SpottedApi> spottedApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NovoSpottedPresenter_MembersInjector(
        mViewProvider, spottedApiProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NovoSpottedPresenter instance) {
    // Fails fast on a null target instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BasePresenter_MembersInjector sets the view; the two fields declared in this presenter are
    // then assigned directly.
    BasePresenter_MembersInjector.injectMView(instance, mViewProvider);
    instance.spottedApi = spottedApiProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectSpottedApi(
      NovoSpottedPresenter instance, Provider<SpottedApi> spottedApiProvider) {
    instance.spottedApi = spottedApiProvider.get();
  }

  public static void injectSharedPreferences(
      NovoSpottedPresenter instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
