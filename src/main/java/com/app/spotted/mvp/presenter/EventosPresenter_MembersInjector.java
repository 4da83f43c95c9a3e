/*
 * Fills the injected fields of an existing EventosPresenter from three Providers. injectMembers
 * hands the view provider to BasePresenter_MembersInjector.injectMView and then stores one value
 * from each remaining provider into spottedApi and sharedPreferences. buscaEventos reads both of
 * these fields to build its request. The two static methods each set a single field.
 */
package com.app.spotted.mvp.presenter;

import android.content.SharedPreferences;

import com.app.spotted.api.SpottedApi;
import com.app.spotted.base.BasePresenter_MembersInjector;
import com.app.spotted.mvp.view.EventosView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventosPresenter_MembersInjector implements MembersInjector<EventosPresenter> {
  private final Provider<EventosView> mViewProvider;
  private final Provider<SpottedApi> spottedApiProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EventosPresenter_MembersInjector(
      Provider<EventosView> mViewProvider,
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

  public static MembersInjector<EventosPresenter> create(
      Provider<EventosView> mViewProvider,
      Provider<SpottedApi> spottedApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EventosPresenter_MembersInjector(
        mViewProvider, spottedApiProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(EventosPresenter instance) {
    // A null target fails with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMView(instance, mViewProvider);
    // Each provider is asked for a value once per injected presenter, so injecting many presenters
    // calls get() once for each of them.
    instance.spottedApi = spottedApiProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectSpottedApi(
      EventosPresenter instance, Provider<SpottedApi> spottedApiProvider) {
    instance.spottedApi = spottedApiProvider.get();
  }

  public static void injectSharedPreferences(
      EventosPresenter instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
