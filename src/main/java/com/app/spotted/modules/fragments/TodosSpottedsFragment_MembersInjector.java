/*
 * Sets the fragment's package-visible spottedsPresenter field from a Provider, calling get() once
 * for each injection. injectMembers checks the instance for null first, while the static
 * injectSpottedsPresenter does the same assignment without that check.
 */
package com.app.spotted.modules.fragments;

import com.app.spotted.mvp.presenter.SpottedsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodosSpottedsFragment_MembersInjector implements MembersInjector<TodosSpottedsFragment> {
  private final Provider<SpottedsPresenter> spottedsPresenterProvider;

  public TodosSpottedsFragment_MembersInjector(Provider<SpottedsPresenter> spottedsPresenterProvider) {
    // A Java assert runs only when assertions are enabled, so otherwise a null provider is stored
    // and fails later, at get().
    assert spottedsPresenterProvider != null;
    this.spottedsPresenterProvider = spottedsPresenterProvider;
  }

  public static MembersInjector<TodosSpottedsFragment> create(Provider<SpottedsPresenter> spottedsPresenterProvider) {
      return new TodosSpottedsFragment_MembersInjector(spottedsPresenterProvider);
  }

  @Override
  public void injectMembers(TodosSpottedsFragment instance) {
    // Refuses a null target with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.spottedsPresenter = spottedsPresenterProvider.get();
  }

  public static void injectSpottedsPresenter(TodosSpottedsFragment instance, Provider<SpottedsPresenter> spottedsPresenterProvider) {
    instance.spottedsPresenter = spottedsPresenterProvider.get();
  }
}
