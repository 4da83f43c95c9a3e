/*
 * Holds the SpottedsView given at construction and hands out that same instance as the view
 * binding, scoped with PerActivity.
 */
package com.app.spotted.dagger.modules;

import com.app.spotted.dagger.scopes.PerActivity;
import com.app.spotted.mvp.view.SpottedsView;

import dagger.Module;
import dagger.Provides;

@Module
public class SpottedsModule {

    SpottedsView mainView;

    public SpottedsModule(SpottedsView mainView) {
        this.mainView = mainView;
    }

    @PerActivity
    @Provides
    SpottedsView provideView(){
        return mainView;
    }

}
