/*
 * Drives LoginActivity through Facebook sign-in results, a stored login, a current Facebook token,
 * a lost connection and recreation. Each test checks what ends up in default shared preferences
 * and whether MainActivity is started. A sign-in is simulated by answering the intent the button
 * starts for a result with an Intent whose extras carry the token, the email or an error.
 * startLogin runs the main looper for 1.5 s first, so delayed work on the screen has finished
 * before any check.
 */
package com.app.spotted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.app.spotted.modules.activities.LoginActivity;
import com.app.spotted.modules.activities.MainActivity;
import com.facebook.AccessToken;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {

    private LoginActivity startLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // After 1.5 s the button is visible, as the recreation test checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return activity;
    }

    @Test
    public void signInWithFacebookStoresTheLoginAndOpensMain() {
        LoginActivity activity = startLogin();
        View button = activity.findViewById(R.id.btnLoginFacebook);
        assertEquals(View.VISIBLE, button.getVisibility());

        click(button);
        // The tap starts an activity for a result; its intent is taken so the reply can be
        // delivered to it.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "fb-token").putExtra("email", "voce@exemplo.com"));

        // Finishing marks a completed login.
        waitFor(activity::isFinishing);
        assertEquals("voce@exemplo.com", preferences().getString("email", null));
        assertEquals("fb-token", preferences().getString("facebook_token", null));
        // The app token comes from the backend's login answer.
        assertNotNull(preferences().getString("token", null));
        // The avatar is a URL under the backend's fotos path.
        assertTrue(preferences().getString("avatar", "").startsWith(backend.url() + "fotos/"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedLoginSignsInWithoutTheButton() {
        // A stored email and Facebook token let the screen sign in by itself, with the button
        // hidden.
        preferences().edit().putString("email", "voce@exemplo.com").putString("facebook_token", "fb-token").commit();
        LoginActivity activity = startLogin();

        assertEquals(View.GONE, activity.findViewById(R.id.btnLoginFacebook).getVisibility());
        waitFor(activity::isFinishing);
        assertNotNull(preferences().getString("token", null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCancelledOrFailedSignInStoresNothingAndStays() {
        LoginActivity activity = startLogin();

        click(activity.findViewById(R.id.btnLoginFacebook));
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // First a cancelled reply, then an OK reply that carries only an error extra.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        click(activity.findViewById(R.id.btnLoginFacebook));
        signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("error", "Falha"));

        // Idling a second gives any login a chance to run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.isFinishing());
        assertNull(preferences().getString("token", null));
        assertNull(preferences().getString("facebook_token", null));
        assertNull(AccessToken.getCurrentAccessToken());
    }

    @Test
    public void aRefusedOrUnreachableLoginClosesTheDialogAndStays() {
        LoginActivity activity = startLogin();

        click(activity.findViewById(R.id.btnLoginFacebook));
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // An OK reply without the email extra is refused with the toast below, and the progress
        // dialog closes.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("access_token", "fb-token"));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("O campo email é obrigatório", ShadowToast.getTextOfLatestToast());

        // With the backend stopped, a complete reply cannot reach the login, and the dialog still
        // closes.
        backend.stop();
        click(activity.findViewById(R.id.btnLoginFacebook));
        signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "fb-token").putExtra("email", "voce@exemplo.com"));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertNull(preferences().getString("token", null));
    }

    @Test
    public void aCurrentFacebookTokenSkipsTheSignInScreen() {
        // A current Facebook access token set before start makes the tap sign in without starting
        // the sign-in screen.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-current", "voce@exemplo.com"));
        LoginActivity activity = startLogin();

        click(activity.findViewById(R.id.btnLoginFacebook));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        waitFor(activity::isFinishing);
        // Token and email are taken from the current access token.
        assertEquals("fb-current", preferences().getString("facebook_token", null));
        assertEquals("voce@exemplo.com", preferences().getString("email", null));
    }

    @Test
    public void withoutConnectionTheDialogRetries() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A disconnected Wi-Fi network is made the active one before the screen starts, so it
        // finds no connection.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        LoginActivity activity = startLogin();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Sem Conexão"));
        // The button stays hidden while offline.
        assertEquals(View.GONE, activity.findViewById(R.id.btnLoginFacebook).getVisibility());

        // The connection comes back before the positive button is tapped, so the retry finds it
        // and shows the button.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnLoginFacebook).getVisibility());
    }

    @Test
    public void recreatingTheScreenDuringTheDelayStillShowsTheButton() {
        // setup and recreate run at once, so the first instance's delay has not passed when it is
        // replaced.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        // The new instance, not the first one, is checked after the delay.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.btnLoginFacebook).getVisibility());
    }

    /**
     * Default shared preferences, where login stores the token, email and Facebook token checked
     * here.
     */
    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
