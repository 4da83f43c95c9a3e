/*
 * Declares a @PerActivity component that injects LoginFragment from LoginModule bindings plus what
 * ApplicationComponent exposes.
 */
package com.app.spotted.dagger.components;

import com.app.spotted.dagger.modules.LoginModule;
import com.app.spotted.dagger.scopes.PerActivity;
import com.app.spotted.modules.fragments.LoginFragment;

import dagger.Component;

@PerActivity
@Component(
        modules = LoginModule.class,
        dependencies = ApplicationComponent.class
)
public interface LoginComponent {
    void inject(LoginFragment fragment);

}
