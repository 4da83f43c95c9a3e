package com.app.spotted;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.spotted.application.SpottedApplication;
import com.app.spotted.backend.BackendServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app under Robolectric against the backend replacement on loopback, started anew for
 * every test on one port that the app's base URL setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final String SEED = "stubs/backend/seed.json";
    private static int port;
    protected BackendServer backend;

    @BeforeClass
    public static void setBaseUrl() throws IOException {
        if (port == 0) {
            BackendServer probe = new BackendServer(SEED, 0).start();
            port = Integer.parseInt(probe.url().replaceAll(".*:(\\d+)/api/", "$1"));
            probe.stop();
            System.setProperty("spotted.baseUrl", probe.url());
        }
    }

    @Before
    public void startBackend() throws IOException {
        backend = new BackendServer(seed(), port).start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected String seed() throws IOException {
        return SEED;
    }

    /** Logs in through the app's own api, as LoginPresenter does, and stores the app token. */
    protected void login(String email) throws IOException {
        SpottedApplication app = (SpottedApplication) RuntimeEnvironment.getApplication();
        String token = app.getmApplicationComponent().exposeIziApi().login(email, "fb-" + email).execute()
                .body().getData().getToken();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("token", token).commit();
    }

    /** Runs the main looper until the condition holds, as answers from the backend arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
