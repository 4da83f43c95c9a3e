/*
 * Activity-scoped graph that injects ComentariosFragment, combining ComentariosModule with the
 * objects exposed by ApplicationComponent.
 */
package com.app.spotted.dagger.components;

import com.app.spotted.dagger.modules.ComentariosModule;
import com.app.spotted.dagger.scopes.PerActivity;
import com.app.spotted.modules.fragments.ComentariosFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
            modules = ComentariosModule.class)
public interface ComentariosComponent {

    void inject(ComentariosFragment comentariosFragment);
}
