/*
 * Fills the mView field of a BasePresenter with a view taken from a Provider, either through an
 * injector instance or through the static helper.
 */
package com.app.spotted.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<V extends BaseView>
    implements MembersInjector<BasePresenter<V>> {
  private final Provider<V> mViewProvider;

  public BasePresenter_MembersInjector(Provider<V> mViewProvider) {
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
  }

  public static <V extends BaseView> MembersInjector<BasePresenter<V>> create(
      Provider<V> mViewProvider) {
    return new BasePresenter_MembersInjector<V>(mViewProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider afresh on each injection, so whether presenters share a view depends on
    // how that provider is scoped.
    instance.mView = mViewProvider.get();
  }

  /**
   * Static form used when injecting the base class from a subclass injector; it skips the null
   * check that injectMembers performs.
   */
  public static <V extends BaseView> void injectMView(
      BasePresenter<V> instance, Provider<V> mViewProvider) {
    instance.mView = mViewProvider.get();
  }
}
