/*
 * Sets up the process-wide state when the app starts: it registers activity lifecycle tracking,
 * builds the root dependency graph against a backend base URL, and starts the Facebook event
 * logger and Joda-Time. The built ApplicationComponent stays in a field for as long as the process
 * lives and is read back through its getter.
 */
package com.app.spotted.application;

import android.app.Application;

import com.app.spotted.dagger.components.ApplicationComponent;
import com.app.spotted.dagger.components.DaggerApplicationComponent;
import com.app.spotted.dagger.modules.ApplicationModule;
import com.app.spotted.utils.MyLifecycleHandler;
import com.facebook.appevents.AppEventsLogger;

import net.danlew.android.joda.JodaTimeAndroid;

public class SpottedApplication extends Application {

    private ApplicationComponent mApplicationComponent;


    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first, so the lifecycle handler sees every activity the app creates,
        // including the first one.
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
        InitializeApplicationComponent();
        AppEventsLogger.activateApp(this);
        JodaTimeAndroid.init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private void InitializeApplicationComponent() {
        // A system property named spotted.baseUrl overrides the default URL. The value must end
        // with a slash, because Retrofit resolves the relative endpoint paths against it.
        String BASE_URL = System.getProperty("spotted.baseUrl", "https://app-backend.example/api/");
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this,BASE_URL))
                .build();
    }

    /**
     * Returns null only if called before onCreate has run.
     */
    public ApplicationComponent getmApplicationComponent() {
        return mApplicationComponent;
    }
}
