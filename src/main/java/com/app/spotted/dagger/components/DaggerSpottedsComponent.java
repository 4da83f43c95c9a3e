/*
 * Wires SpottedsComponent: a Builder collects a SpottedsModule and an ApplicationComponent,
 * build() refuses a missing one, and initialize() links the providers once per component. The
 * module's view is wrapped in DoubleCheck, while SpottedApi and SharedPreferences are pulled from
 * the ApplicationComponent on each get(). Together they build the SpottedsPresenter members
 * injector, and the presenter factory feeds the injectors for three fragments.
 * SpottedsTelaoFragment additionally receives SharedPreferences directly, and the three inject()
 * methods each hand their fragment to the matching injector.
 */
package com.app.spotted.dagger.components;

import android.content.SharedPreferences;

import com.app.spotted.api.SpottedApi;
import com.app.spotted.dagger.modules.SpottedsModule;
import com.app.spotted.dagger.modules.SpottedsModule_ProvideViewFactory;
import com.app.spotted.modules.fragments.EnviadosFragment;
import com.app.spotted.modules.fragments.EnviadosFragment_MembersInjector;
import com.app.spotted.modules.fragments.SpottedsTelaoFragment;
import com.app.spotted.modules.fragments.SpottedsTelaoFragment_MembersInjector;
import com.app.spotted.modules.fragments.TodosSpottedsFragment;
import com.app.spotted.modules.fragments.TodosSpottedsFragment_MembersInjector;
import com.app.spotted.mvp.presenter.SpottedsPresenter;
import com.app.spotted.mvp.presenter.SpottedsPresenter_Factory;
import com.app.spotted.mvp.presenter.SpottedsPresenter_MembersInjector;
import com.app.spotted.mvp.view.SpottedsView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSpottedsComponent implements SpottedsComponent {
  private Provider<SpottedsView> provideViewProvider;

  private Provider<SpottedApi> exposeIziApiProvider;

  private Provider<SharedPreferences> exposeSharedPreferencesProvider;

  private MembersInjector<SpottedsPresenter> spottedsPresenterMembersInjector;

  private Provider<SpottedsPresenter> spottedsPresenterProvider;

  private MembersInjector<TodosSpottedsFragment> todosSpottedsFragmentMembersInjector;

  private MembersInjector<SpottedsTelaoFragment> spottedsTelaoFragmentMembersInjector;

  private MembersInjector<EnviadosFragment> enviadosFragmentMembersInjector;

  /**
   * Private so that instances only come from Builder.build(), after both dependencies have been
   * checked.
   */
  private DaggerSpottedsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Cached by DoubleCheck, so all presenters from this component share the one view the module
    // holds.
    this.provideViewProvider =
        DoubleCheck.provider(SpottedsModule_ProvideViewFactory.create(builder.spottedsModule));

    // No caching here: each get() calls exposeIziApi() again, and a null result becomes a
    // NullPointerException.
    this.exposeIziApiProvider =
        new Factory<SpottedApi>() {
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
          // Captured at creation time; the builder can be changed afterwards without affecting
          // this provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SharedPreferences get() {
            return Preconditions.checkNotNull(
                applicationComponent.exposeSharedPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned after the three providers it captures; moving it earlier would pass null providers.
    this.spottedsPresenterMembersInjector =
        SpottedsPresenter_MembersInjector.create(
            provideViewProvider, exposeIziApiProvider, exposeSharedPreferencesProvider);

    // Depends on the presenter members injector, so it has to follow it.
    this.spottedsPresenterProvider =
        SpottedsPresenter_Factory.create(spottedsPresenterMembersInjector);

    this.todosSpottedsFragmentMembersInjector =
        TodosSpottedsFragment_MembersInjector.create(spottedsPresenterProvider);

    // Unlike the other two fragments, this injector also takes the SharedPreferences provider, so
    // that fragment gets preferences from the parent component besides the presenter.
    this.spottedsTelaoFragmentMembersInjector =
        SpottedsTelaoFragment_MembersInjector.create(
            spottedsPresenterProvider, exposeSharedPreferencesProvider);

    this.enviadosFragmentMembersInjector =
        EnviadosFragment_MembersInjector.create(spottedsPresenterProvider);
  }

  /**
   * Each overload picks its injector by the static type of the argument, so passing a fragment
   * declared as a supertype would not compile against these overloads.
   */
  @Override
  public void inject(TodosSpottedsFragment spottedsFragment) {
    todosSpottedsFragmentMembersInjector.injectMembers(spottedsFragment);
  }

  @Override
  public void inject(SpottedsTelaoFragment spottedsTelaoFragment) {
    spottedsTelaoFragmentMembersInjector.injectMembers(spottedsTelaoFragment);
  }

  @Override
  public void inject(EnviadosFragment enviadosFragment) {
    enviadosFragmentMembersInjector.injectMembers(enviadosFragment);
  }

  /**
   * Collects the module and the parent component; setters reject null at once and build() checks
   * that neither was skipped.
   */
  public static final class Builder {
    private SpottedsModule spottedsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: calling build() without spottedsModule(...) throws IllegalStateException whose
     * message is the SpottedsModule canonical name followed by " must be set".
     */
    public SpottedsComponent build() {
      if (spottedsModule == null) {
        throw new IllegalStateException(SpottedsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpottedsComponent(this);
    }

    public Builder spottedsModule(SpottedsModule spottedsModule) {
      // Null is rejected here rather than left for build(), so a null argument fails at the call
      // that supplied it.
      this.spottedsModule = Preconditions.checkNotNull(spottedsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
