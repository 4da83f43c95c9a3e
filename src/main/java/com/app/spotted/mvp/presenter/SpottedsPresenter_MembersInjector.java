/*
 * Fills the injected fields of a SpottedsPresenter from three providers. injectMembers sets the
 * view through the base-class injector first, then spottedApi, then sharedPreferences, calling
 * each provider's get() once per instance. Whether those calls return shared or new objects
 * depends on the providers. The two static methods each set a single field from a given provider.
 */
package com.app.spotted.mvp.presenter;

import android.content.SharedPreferences;

import com.app.spotted.api.SpottedApi;
import com.app.spotted.base.BasePresenter_MembersInjector;
import com.app.spotted.mvp.view.SpottedsView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpottedsPresenter_MembersInjector implements MembersInjector<SpottedsPresenter> {

  private final Provider<SpottedsView> mViewProvider;

  private final Provider<SpottedApi> spottedApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SpottedsPresenter_MembersInjector(Provider<SpottedsView> mViewProvider, Provider<SpottedApi> spottedApiProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
      // These asserts run only when assertions are enabled; with them off, a null provider fails
      // later, in injectMembers.
      assert mViewProvider != null;
      this.mViewProvider = mViewProvider;
      assert spottedApiProvider != null;
      this.spottedApiProvider = spottedApiProvider;
      assert sharedPreferencesProvider != null;
      this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SpottedsPresenter> create(Provider<SpottedsView> mViewProvider, Provider<SpottedApi> spottedApiProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
      return new SpottedsPresenter_MembersInjector(mViewProvider, spottedApiProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SpottedsPresenter instance) {  
    // A null target is rejected at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMView(instance, mViewProvider);
    instance.spottedApi = spottedApiProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  /**
   * Sets only spottedApi, leaving the view and preferences as they were.
   */
  public static void injectSpottedApi(
      SpottedsPresenter instance, Provider<SpottedApi> spottedApiProvider) {  
    instance.spottedApi = spottedApiProvider.get();
  }

  public static void injectSharedPreferences(
      SpottedsPresenter instance, Provider<SharedPreferences> sharedPreferencesProvider) {  
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
