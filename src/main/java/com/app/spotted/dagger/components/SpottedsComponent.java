/*
 * Declares a @PerActivity component, built from SpottedsModule and ApplicationComponent, that
 * injects three fragments with one shared set of bindings; DaggerSpottedsComponent implements it.
 */
package com.app.spotted.dagger.components;

import com.app.spotted.dagger.modules.SpottedsModule;
import com.app.spotted.dagger.scopes.PerActivity;
import com.app.spotted.modules.fragments.EnviadosFragment;
import com.app.spotted.modules.fragments.SpottedsTelaoFragment;
import com.app.spotted.modules.fragments.TodosSpottedsFragment;

import dagger.Component;

@PerActivity
@Component(
    modules = SpottedsModule.class,
    dependencies = ApplicationComponent.class
)
public interface SpottedsComponent {
    void inject(TodosSpottedsFragment fragment);
    void inject(SpottedsTelaoFragment fragment);
    void inject(EnviadosFragment fragment);
}
