package com.app.spotted;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.app.spotted.api.SpottedApi;
import com.app.spotted.application.SpottedApplication;
import com.app.spotted.backend.BackendServer;
import com.app.spotted.modules.activities.MainActivity;
import com.app.spotted.mvp.model.Spotteds.SpottedsResponseDataSpotteds;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Runs the app under Robolectric against the backend replacement on loopback, started anew for
 * every test on one port that the app's base URL setting names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public abstract class AppTestCase {

    protected static final String SEED = "stubs/backend/seed.json";
    protected BackendServer backend;

    /** Picks a free port once for the whole run; the app reads its address at start. */
    @BeforeClass
    public static void setBaseUrl() throws IOException {
        if (System.getProperty("spotted.baseUrl") == null) {
            BackendServer probe = new BackendServer(SEED, 0).start();
            probe.stop();
            System.setProperty("spotted.baseUrl", probe.url());
        }
    }

    @Before
    public void startBackend() throws IOException {
        backend = new BackendServer(seed(), new URL(System.getProperty("spotted.baseUrl")).getPort()).start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected String seed() throws IOException {
        return SEED;
    }

    /** A copy of the default seed, changed by the given code, in a temporary file. */
    protected static String seedWith(Consumer<JsonObject> change) throws IOException {
        JsonObject seed = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8), JsonObject.class);
        change.accept(seed);
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    /** Logs in as the seed's "voce" and opens MainActivity with its events loaded. */
    protected MainActivity startMain() throws IOException {
        login("voce@exemplo.com");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForList(activity, R.id.recycler_eventos);
        return activity;
    }

    /** Enters the event at the given position of the events list, as its "Entrar" button does. */
    protected static void enterEvent(MainActivity activity, int position) {
        item(activity, R.id.recycler_eventos, position).findViewById(R.id.btn_entrar_evento).performClick();
        waitFor(() -> activity.findViewById(R.id.vp_spotteds) != null);
    }

    /** Waits until the list with the id is shown with items, and returns it. */
    protected static RecyclerView waitForList(Activity activity, int id) {
        waitFor(() -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.isShown() && list.getChildCount() > 0;
        });
        return activity.findViewById(id);
    }

    /** The card at the position of the list with the id. */
    protected static View item(Activity activity, int id, int position) {
        return waitForList(activity, id).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view and lets the tap settle (Butter Knife takes a second tap only after that). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list down, as a user does to refresh it. */
    protected static void pull(SwipeRefreshLayout refresh) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** The app's api with this test's login, to read what the backend holds. */
    protected static SpottedApi api() {
        return ((SpottedApplication) RuntimeEnvironment.getApplication()).getmApplicationComponent().exposeIziApi();
    }

    protected static String bearer() {
        return "Bearer " + PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("token", "");
    }

    /** The like count that the backend holds for an approved spotted of the event. */
    protected static int likes(int eventoId, int spottedId) {
        try {
            for (SpottedsResponseDataSpotteds spotted : api().listaSpotteds(bearer(), eventoId).execute().body().getData().getSpotteds()) {
                if (spotted.getId() == spottedId) {
                    return spotted.getNum_likes();
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return -1;
    }

    /** The text of the view with the id under the root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Logs in through the app's own api, as LoginPresenter does, and stores the app token. */
    protected void login(String email) throws IOException {
        String token = api().login(email, "fb-" + email).execute().body().getData().getToken();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("token", token).commit();
    }

    /** Runs the main looper until the condition holds, as answers from the backend arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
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
