/*
 * Root singleton dependency graph built from ApplicationModule. It exposes Retrofit, the Context,
 * the SpottedApi and SharedPreferences so that dependent components, such as the comments and
 * events ones, can take these objects from it.
 */
package com.app.spotted.dagger.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.spotted.api.SpottedApi;
import com.app.spotted.dagger.modules.ApplicationModule;
import com.app.spotted.modules.activities.MainActivity;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    Retrofit exposeRetrofit();

    Context exposeContext();

    SpottedApi exposeIziApi();

    SharedPreferences exposeSharedPreferences();

    /**
     * MainActivity is injected directly by this root component rather than by a component of its
     * own.
     */
    void inject(MainActivity mainActivity);
}
