/*
 * Dependent graph for the comments screen that joins a view from ComentariosModule with SpottedApi
 * and SharedPreferences taken from a parent ApplicationComponent. A call to inject builds a
 * ComentariosPresenter, fills its view, API and preferences fields, and then injects that
 * presenter and the preferences into the fragment. The view is cached per component, while a new
 * presenter is made on each injection.
 */
package com.app.spotted.dagger.components;

import android.content.SharedPreferences;

import com.app.spotted.api.SpottedApi;
import com.app.spotted.dagger.modules.ComentariosModule;
import com.app.spotted.dagger.modules.ComentariosModule_ProvideViewFactory;
import com.app.spotted.modules.fragments.ComentariosFragment;
import com.app.spotted.modules.fragments.ComentariosFragment_MembersInjector;
import com.app.spotted.mvp.presenter.ComentariosPresenter;
import com.app.spotted.mvp.presenter.ComentariosPresenter_Factory;
import com.app.spotted.mvp.presenter.ComentariosPresenter_MembersInjector;
import com.app.spotted.mvp.view.ComentariosView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerComentariosComponent implements ComentariosComponent {
  private Provider<ComentariosView> provideViewProvider;

  private MembersInjector<ComentariosPresenter> comentariosPresenterMembersInjector;

  private Provider<SpottedApi> exposeIziApiProvider;

  private Provider<SharedPreferences> exposeSharedPreferencesProvider;

  private Provider<ComentariosPresenter> comentariosPresenterProvider;

  private MembersInjector<ComentariosFragment> comentariosFragmentMembersInjector;

  /**
   * The builder passed in has already been checked by build to hold both the module and the parent
   * component.
   */
  private DaggerComentariosComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck keeps one view for the life of this component, so any presenter it creates gets
    // the same view object.
    this.provideViewProvider =
        DoubleCheck.provider(ComentariosModule_ProvideViewFactory.create(builder.comentariosModule));
    // This adapter does not cache: each get() asks the parent component again, so sharing comes
    // only from the parent's own scoping. A null result throws an exception carrying the message
    // given here.
    this.exposeIziApiProvider = new Factory<SpottedApi>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SpottedApi get() {
        return Preconditions.checkNotNull(
                applicationComponent.exposeIziApi(),
                "Cannot return null from a non-@Nullable component method");
      }
    };
    // Same delegation as the API provider, so the presenter and the fragment both get whatever
    // SharedPreferences the parent component exposes.
    this.exposeSharedPreferencesProvider = new Factory<SharedPreferences>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNull(
                applicationComponent.exposeSharedPreferences(),
                "Cannot return null from a non-@Nullable component method");
      }
    };
    // The presenter's injector is built first, because the presenter factory below needs it to
    // fill each new presenter's fields after construction.
    this.comentariosPresenterMembersInjector =
        ComentariosPresenter_MembersInjector.create(
            provideViewProvider, exposeIziApiProvider, exposeSharedPreferencesProvider);
    // Not wrapped in DoubleCheck, so every get() builds and injects a new ComentariosPresenter.
    this.comentariosPresenterProvider =
        ComentariosPresenter_Factory.create(comentariosPresenterMembersInjector);
    // The fragment receives both a presenter and SharedPreferences; injecting the same fragment
    // twice replaces its presenter with a new one.
    this.comentariosFragmentMembersInjector =
        ComentariosFragment_MembersInjector.create(
            comentariosPresenterProvider, exposeSharedPreferencesProvider);
  }

  @Override
  public void inject(ComentariosFragment comentariosFragment) {
    comentariosFragmentMembersInjector.injectMembers(comentariosFragment);
  }

  public static final class Builder {
    private ComentariosModule comentariosModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both the module and the parent component are required; either one missing throws an
     * IllegalStateException naming the class that was not set.
     */
    public ComentariosComponent build() {
      if (comentariosModule == null) {
        throw new IllegalStateException(
            ComentariosModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerComentariosComponent(this);
    }

    public Builder comentariosModule(ComentariosModule comentariosModule) {
      this.comentariosModule = Preconditions.checkNotNull(comentariosModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
