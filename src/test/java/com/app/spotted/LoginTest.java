package com.app.spotted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.app.spotted.modules.activities.LoginActivity;
import com.app.spotted.modules.activities.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class LoginTest extends AppTestCase {

    private LoginActivity startLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return activity;
    }

    @Test
    public void signInWithFacebookStoresTheLoginAndOpensMain() {
        LoginActivity activity = startLogin();
        View button = activity.findViewById(R.id.btnLoginFacebook);
        assertEquals(View.VISIBLE, button.getVisibility());

        click(button);
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "fb-token").putExtra("email", "voce@exemplo.com"));

        ShadowActivity shadow = shadowOf(activity);
        waitFor(activity::isFinishing);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("voce@exemplo.com", preferences.getString("email", null));
        assertEquals("fb-token", preferences.getString("facebook_token", null));
        assertNotNull(preferences.getString("token", null));
        assertTrue(preferences.getString("avatar", "").startsWith(backend.url() + "fotos/"));
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
