/*
 * Dependent graph for the events screen that injects EventosFragment with an EventosPresenter
 * built from EventosModule's view and from the SpottedApi and SharedPreferences of a parent
 * ApplicationComponent. The view provider is cached per component, the parent adapters ask the
 * parent on every call, and each injection creates a new presenter.
 */
package com.app.spotted.dagger.components;

import android.content.SharedPreferences;

import com.app.spotted.api.SpottedApi;
import com.app.spotted.dagger.modules.EventosModule;
import com.app.spotted.dagger.modules.EventosModule_ProvideViewFactory;
import com.app.spotted.modules.fragments.EventosFragment;
import com.app.spotted.modules.fragments.EventosFragment_MembersInjector;
import com.app.spotted.mvp.presenter.EventosPresenter;
import com.app.spotted.mvp.presenter.EventosPresenter_Factory;
import com.app.spotted.mvp.presenter.EventosPresenter_MembersInjector;
import com.app.spotted.mvp.view.EventosView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEventosComponent implements EventosComponent {
  private Provider<EventosView> provideViewProvider;

  private MembersInjector<EventosPresenter> eventosPresenterMembersInjector;

  private Provider<SpottedApi> exposeIziApiProvider;

  private Provider<SharedPreferences> exposeSharedPreferencesProvider;

  private Provider<EventosPresenter> eventosPresenterProvider;

  private MembersInjector<EventosFragment> eventosFragmentMembersInjector;

  private DaggerEventosComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers are assigned in dependency order, so the presenter injector is given the view
   * and adapter providers only after those exist.
   */
  private void initialize(final Builder builder) {
    // One view for this component's lifetime, reused by every presenter it creates.
    this.provideViewProvider =
        DoubleCheck.provider(EventosModule_ProvideViewFactory.create(builder.eventosModule));
    // Asks the parent component on every call, and throws an exception with the message below if
    // the parent returns null.
    this.exposeIziApiProvider = new Factory<SpottedApi>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SpottedApi get() {
        return Preconditions.checkNotNull(
                applicationComponent.exposeIziApi(),
                "Cannot return null from a non-@Nullable component method");
      }
    };
    // Used only to fill the presenter; unlike the comments component, SharedPreferences is never
    // passed to the fragment here.
    this.exposeSharedPreferencesProvider = new Factory<SharedPreferences>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNull(
                applicationComponent.exposeSharedPreferences(),
                "Cannot return null from a non-@Nullable component method");
      }
    };
    this.eventosPresenterMembersInjector =
        EventosPresenter_MembersInjector.create(
            provideViewProvider, exposeIziApiProvider, exposeSharedPreferencesProvider);
    // Without DoubleCheck, each get() makes and injects a new EventosPresenter.
    this.eventosPresenterProvider =
        EventosPresenter_Factory.create(eventosPresenterMembersInjector);
    // The fragment's only injected dependency is the presenter.
    this.eventosFragmentMembersInjector =
        EventosFragment_MembersInjector.create(eventosPresenterProvider);
  }

  @Override
  public void inject(EventosFragment eventosFragment) {
    eventosFragmentMembersInjector.injectMembers(eventosFragment);
  }

  public static final class Builder {
    private EventosModule eventosModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks the module first and then the parent component, and throws an IllegalStateException
     * for the first one that is missing.
     */
    public EventosComponent build() {
      if (eventosModule == null) {
        throw new IllegalStateException(
            EventosModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEventosComponent(this);
    }

    public Builder eventosModule(EventosModule eventosModule) {
      this.eventosModule = Preconditions.checkNotNull(eventosModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
