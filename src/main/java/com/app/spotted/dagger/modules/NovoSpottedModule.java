/*
 * Holds the view passed to the constructor and offers it as the NovoSpottedView binding, which
 * DaggerNovoSpottedComponent wraps in DoubleCheck.
 */
package com.app.spotted.dagger.modules;

import com.app.spotted.dagger.scopes.PerActivity;
import com.app.spotted.mvp.view.NovoSpottedView;

import dagger.Module;
import dagger.Provides;

@Module
public class NovoSpottedModule {

    NovoSpottedView mainView;

    public NovoSpottedModule(NovoSpottedView mainView) {
        this.mainView = mainView;
    }

    /**
     * Returns the stored reference; a null view from the constructor is only caught by the
     * factory's null check.
     */
    @Provides
    @PerActivity
    NovoSpottedView provideView(){
        return this.mainView;
    }
}
