/*
 * Declares a @PerActivity component, built from NovoSpottedModule and ApplicationComponent, that
 * injects both NovoSpottedFragment and NovoSpottedActivity; DaggerNovoSpottedComponent implements
 * it.
 */
package com.app.spotted.dagger.components;

import com.app.spotted.dagger.modules.NovoSpottedModule;
import com.app.spotted.dagger.scopes.PerActivity;
import com.app.spotted.modules.activities.NovoSpottedActivity;
import com.app.spotted.modules.fragments.NovoSpottedFragment;

import dagger.Component;

@PerActivity
@Component(
    modules = NovoSpottedModule.class,
    dependencies = ApplicationComponent.class
)
public interface NovoSpottedComponent {
    void inject(NovoSpottedFragment fragment);
    void inject(NovoSpottedActivity activity);
}
