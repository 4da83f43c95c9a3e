/*
 * Holds the view passed to the constructor and offers it as the ComentariosView binding, scoped
 * @PerActivity so one component reuses one instance.
 */
package com.app.spotted.dagger.modules;

import com.app.spotted.dagger.scopes.PerActivity;
import com.app.spotted.mvp.view.ComentariosView;

import dagger.Module;
import dagger.Provides;

@Module
public class ComentariosModule {

    ComentariosView mainView;

    public ComentariosModule(ComentariosView mainView) {
        this.mainView = mainView;
    }

    /**
     * Returns the stored reference; a null passed to the constructor is only caught later by the
     * factory's null check.
     */
    @Provides
    @PerActivity
    ComentariosView provideView(){
        return this.mainView;
    }
}
