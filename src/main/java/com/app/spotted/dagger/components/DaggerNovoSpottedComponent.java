/*
 * Wires NovoSpottedComponent: a Builder collects a NovoSpottedModule and an ApplicationComponent,
 * build() rejects a missing one, and the private constructor runs initialize() once to chain the
 * providers. The view comes from the module through a DoubleCheck wrapper, while SpottedApi and
 * SharedPreferences are fetched from the ApplicationComponent on every get(). Those three
 * providers feed the NovoSpottedPresenter members injector, whose factory in turn feeds the
 * fragment and activity injectors that the two inject() methods call.
 */
package com.app.spotted.dagger.components;

import android.content.SharedPreferences;

import com.app.spotted.api.SpottedApi;
import com.app.spotted.dagger.modules.NovoSpottedModule;
import com.app.spotted.dagger.modules.NovoSpottedModule_ProvideViewFactory;
import com.app.spotted.modules.activities.NovoSpottedActivity;
import com.app.spotted.modules.activities.NovoSpottedActivity_MembersInjector;
import com.app.spotted.modules.fragments.NovoSpottedFragment;
import com.app.spotted.modules.fragments.NovoSpottedFragment_MembersInjector;
import com.app.spotted.mvp.presenter.NovoSpottedPresenter;
import com.app.spotted.mvp.presenter.NovoSpottedPresenter_Factory;
import com.app.spotted.mvp.presenter.NovoSpottedPresenter_MembersInjector;
import com.app.spotted.mvp.view.NovoSpottedView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNovoSpottedComponent implements NovoSpottedComponent {
  private Provider<NovoSpottedView> provideViewProvider;

  private Provider<SpottedApi> exposeIziApiProvider;

  private Provider<SharedPreferences> exposeSharedPreferencesProvider;

  private MembersInjector<NovoSpottedPresenter> novoSpottedPresenterMembersInjector;

  private Provider<NovoSpottedPresenter> novoSpottedPresenterProvider;

  private MembersInjector<NovoSpottedFragment> novoSpottedFragmentMembersInjector;

  private MembersInjector<NovoSpottedActivity> novoSpottedActivityMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already checked that both builder fields are
   * set.
   */
  private DaggerNovoSpottedComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point; callers set both dependencies on the returned Builder and then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first value it gets, so every presenter built by this component
    // receives the same view object that was passed into the module.
    this.provideViewProvider =
        DoubleCheck.provider(
            NovoSpottedModule_ProvideViewFactory.create(builder.novoSpottedModule));

    // Asks the parent component on every call and caches nothing; a null from exposeIziApi() makes
    // Preconditions.checkNotNull throw NullPointerException with the message below.
    this.exposeIziApiProvider =
        new Factory<SpottedApi>() {
          // The reference is copied when the provider is created, so setting a different
          // ApplicationComponent on the builder later does not change this provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SpottedApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.exposeIziApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.exposeSharedPreferencesProvider =
        new Factory<SharedPreferences>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SharedPreferences get() {
            return Preconditions.checkNotNull(
                applicationComponent.exposeSharedPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must come after the three providers above, because create() takes their current field values
    // and would otherwise receive nulls.
    this.novoSpottedPresenterMembersInjector =
        NovoSpottedPresenter_MembersInjector.create(
            provideViewProvider, exposeIziApiProvider, exposeSharedPreferencesProvider);

    // Depends on the members injector assigned just above, so these two assignments cannot swap
    // places.
    this.novoSpottedPresenterProvider =
        NovoSpottedPresenter_Factory.create(novoSpottedPresenterMembersInjector);

    // The fragment and activity injectors both draw from the one presenter provider.
    this.novoSpottedFragmentMembersInjector =
        NovoSpottedFragment_MembersInjector.create(novoSpottedPresenterProvider);

    this.novoSpottedActivityMembersInjector =
        NovoSpottedActivity_MembersInjector.create(novoSpottedPresenterProvider);
  }

  /**
   * Fills the fragment's injected members; the fragment must call this before it touches those
   * members.
   */
  @Override
  public void inject(NovoSpottedFragment novoSpottedFragment) {
    novoSpottedFragmentMembersInjector.injectMembers(novoSpottedFragment);
  }

  @Override
  public void inject(NovoSpottedActivity novoSpottedActivity) {
    novoSpottedActivityMembersInjector.injectMembers(novoSpottedActivity);
  }

  /**
   * Both fields must be set before build(); each setter rejects null at once, so build() only has
   * to check for setters that were never called.
   */
  public static final class Builder {
    private NovoSpottedModule novoSpottedModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: with only applicationComponent(...) set, build() throws IllegalStateException whose
     * message is the module's canonical name followed by " must be set".
     */
    public NovoSpottedComponent build() {
      if (novoSpottedModule == null) {
        throw new IllegalStateException(
            NovoSpottedModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNovoSpottedComponent(this);
    }

    public Builder novoSpottedModule(NovoSpottedModule novoSpottedModule) {
      this.novoSpottedModule = Preconditions.checkNotNull(novoSpottedModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
