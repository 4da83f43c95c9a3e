/*
 * Fills NovoSpottedActivity's package-private presenter field from a Provider. injectMembers
 * rejects a null activity and then sets the field to the provider's get() result. The static
 * injectNovoSpottedPresenter does the same assignment without the null check, calling get() on
 * each use.
 */
package com.app.spotted.modules.activities;

import com.app.spotted.mvp.presenter.NovoSpottedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NovoSpottedActivity_MembersInjector implements MembersInjector<NovoSpottedActivity> {
  private final Provider<NovoSpottedPresenter> novoSpottedPresenterProvider;

  public NovoSpottedActivity_MembersInjector(Provider<NovoSpottedPresenter> novoSpottedPresenterProvider) {  
      assert novoSpottedPresenterProvider != null;
    this.novoSpottedPresenterProvider = novoSpottedPresenterProvider;
  }

  public static MembersInjector<NovoSpottedActivity> create(Provider<NovoSpottedPresenter> novoSpottedPresenterProvider) {  
      return new NovoSpottedActivity_MembersInjector(novoSpottedPresenterProvider);
  }

  @Override
  public void injectMembers(NovoSpottedActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether the activity shares a presenter instance
    // depends on how the provider is scoped.
    instance.novoSpottedPresenter = novoSpottedPresenterProvider.get();
  }

  public static void injectNovoSpottedPresenter(NovoSpottedActivity instance, Provider<NovoSpottedPresenter> novoSpottedPresenterProvider) {  
    instance.novoSpottedPresenter = novoSpottedPresenterProvider.get();
  }
}
