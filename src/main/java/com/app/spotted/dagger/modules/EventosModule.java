/*
 * Holds the view passed to the constructor and offers it as the EventosView binding, scoped
 * @PerActivity for reuse within one component.
 */
package com.app.spotted.dagger.modules;

import com.app.spotted.dagger.scopes.PerActivity;
import com.app.spotted.mvp.view.EventosView;

import dagger.Module;
import dagger.Provides;

@Module
public class EventosModule {

    EventosView mainView;

    public EventosModule(EventosView mainView) {
        this.mainView = mainView;
    }

    /**
     * Returns the stored reference unchanged; a null from the constructor is rejected only by the
     * factory's null check.
     */
    @Provides
    @PerActivity
    EventosView provideView(){
        return this.mainView;
    }
}
