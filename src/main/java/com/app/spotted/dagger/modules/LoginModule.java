package com.app.spotted.dagger.modules;

import com.app.spotted.dagger.scopes.PerActivity;
import com.app.spotted.mvp.view.LoginView;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    LoginView mainView;

    public LoginModule(LoginView mainView) {
        this.mainView = mainView;
    }

    @Provides
    @PerActivity
    LoginView provideView(){
        return this.mainView;
    }
}
