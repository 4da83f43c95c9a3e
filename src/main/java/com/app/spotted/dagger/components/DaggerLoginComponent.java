package com.app.spotted.dagger.components;

import android.content.SharedPreferences;

import com.app.spotted.api.SpottedApi;
import com.app.spotted.dagger.modules.LoginModule;
import com.app.spotted.dagger.modules.LoginModule_ProvideViewFactory;
import com.app.spotted.modules.fragments.LoginFragment;
import com.app.spotted.modules.fragments.LoginFragment_MembersInjector;
import com.app.spotted.mvp.presenter.LoginPresenter;
import com.app.spotted.mvp.presenter.LoginPresenter_Factory;
import com.app.spotted.mvp.presenter.LoginPresenter_MembersInjector;
import com.app.spotted.mvp.view.LoginView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<LoginView> provideViewProvider;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private Provider<SpottedApi> exposeIziApiProvider;

  private Provider<SharedPreferences> exposeSharedPreferencesProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideViewProvider =
        DoubleCheck.provider(LoginModule_ProvideViewFactory.create(builder.loginModule));
    this.exposeIziApiProvider = new Factory<SpottedApi>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SpottedApi get() {
        return Preconditions.checkNotNull(
                applicationComponent.exposeIziApi(),
                "Cannot return null from a non-@Nullable component method");
      }
    };
    this.exposeSharedPreferencesProvider = new Factory<SharedPreferences>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNull(
                applicationComponent.exposeSharedPreferences(),
                "Cannot return null from a non-@Nullable component method");
      }
    };
    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(
            provideViewProvider, exposeIziApiProvider, exposeSharedPreferencesProvider);
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(loginPresenterMembersInjector);
    this.loginFragmentMembersInjector =
        LoginFragment_MembersInjector.create(
            loginPresenterProvider, exposeSharedPreferencesProvider);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(
            LoginModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
