/*
 * Declares a @PerActivity component that injects EventosFragment from EventosModule bindings plus
 * what ApplicationComponent exposes.
 */
package com.app.spotted.dagger.components;

import com.app.spotted.dagger.modules.EventosModule;
import com.app.spotted.dagger.scopes.PerActivity;
import com.app.spotted.modules.fragments.EventosFragment;

import dagger.Component;

@PerActivity
@Component(
    modules = EventosModule.class,
    dependencies = ApplicationComponent.class
)
public interface EventosComponent {
    void inject(EventosFragment fragment);

}
