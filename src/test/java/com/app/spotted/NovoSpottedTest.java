/*
 * Covers creating a spotted. The event screen's plus item asks for location, then checks where the
 * device is against the event and against the event's sending hours before starting
 * NovoSpottedActivity. That screen sends the text with a gallery or camera photo to the backend.
 * The seed is rewritten by the override below, the device's place is simulated through the
 * location manager's shadow, and photos are small generated PNGs whose stored copies are checked
 * for the JPEG signature.
 */
package com.app.spotted;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.spotted.modules.activities.MainActivity;
import com.app.spotted.modules.activities.NovoSpottedActivity;
import com.app.spotted.mvp.model.MeusSpottedsResponseDataSpotteds;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics give Bitmap real encoding, so png yields real PNG bytes.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NovoSpottedTest extends AppTestCase {

    private static final String[] LOCATION = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The festival moves to a window of no whole hours, so its sending period is always closed, and
     * a copy of it, third, runs from half past midnight.
     */
    @Override
    protected String seed() throws IOException {
        return seedWith(store -> {
            // The festival, second in eventos, gets 22:00 to 22:30; virada, built from its fields,
            // gets id 3 and 00:30 to 05:00 the next day and is appended as the third event, the
            // one enterEvent(activity, 2) enters.
            JsonObject festival = store.getAsJsonArray("eventos").get(1).getAsJsonObject();
            JsonObject virada = new Gson().fromJson(festival, JsonObject.class);
            festival.addProperty("hora_ini", "2027-01-10 22:00:00");
            festival.addProperty("hora_fim", "2027-01-10 22:30:00");
            virada.addProperty("id", 3);
            virada.addProperty("hora_ini", "2027-01-11 00:30:00");
            virada.addProperty("hora_fim", "2027-01-11 05:00:00");
            store.getAsJsonArray("eventos").add(virada);
        });
    }

    @Test
    public void thePlusChecksTheLocationTheRadiusAndTheHours() throws Exception {
        MainActivity activity = startMain();
        enterEvent(activity, 1);
        // Cleared so the final null check sees only what the plus starts.
        shadowOf(activity).clearNextStartedActivities();

        shadowOf(activity).clickMenuItem(R.id.add_spotted);
        // Without the location permission the plus only answers with a toast.
        assertEquals("Buscando localização", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(LOCATION);
        // Request code 1 with both results 0, which is PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(1, LOCATION, new int[]{0, 0});
        // A first point, which the festival refuses as outside the event.
        placeAt(-23.5505, -46.6333);
        shadowOf(activity).clickMenuItem(R.id.add_spotted);
        assertEquals("Você precisa estar dentro do evento para criar um novo Spotted.", dialogMessage());

        // A second point inside the event, so the check reaches the hours.
        placeAt(-24.0089, -46.4125);
        shadowOf(activity).clickMenuItem(R.id.add_spotted);
        // The dialog names the sending hours; 19 sits three hours before the festival's 22:00
        // start.
        assertTrue(dialogMessage().contains("Início : às 19 horas"));
        assertTrue(dialogMessage().contains("Término : às 1 horas"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anEventFromJustAfterMidnightTakesSpottedsThreeHoursBefore() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The current hour in UTC, used to pick an offset that makes the local hour 22.
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // 22 h here
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:00", (46 - utc) % 24)));
        try {
            shadowOf(app).grantPermissions(LOCATION);
            MainActivity activity = startMain();
            placeAt(-24.0089, -46.4125);
            // Virada starts at 00:30 the next day; at 22:00 local, two and a half hours before,
            // the plus opens NovoSpottedActivity.
            enterEvent(activity, 2);
            shadowOf(activity).clickMenuItem(R.id.add_spotted);
            assertEquals(NovoSpottedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Restored so later tests run in the original zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aSpottedWithAGalleryPhotoReachesTheBackendAndEnviados() throws Exception {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE);
        MainActivity activity = startMain();
        // The point the festival refused is accepted for the first event.
        placeAt(-23.5505, -46.6333);
        enterEvent(activity, 0);
        shadowOf(activity).clickMenuItem(R.id.add_spotted);
        Intent novo = shadowOf(activity).getNextStartedActivity();
        // Built from the intent the plus started, so it gets the extras the plus gave it.
        NovoSpottedActivity tela = Robolectric.buildActivity(NovoSpottedActivity.class, novo).setup().get();

        ResolveInfo galeria = new ResolveInfo();
        galeria.activityInfo = new ActivityInfo();
        galeria.activityInfo.packageName = "gallery";
        galeria.activityInfo.name = "gallery.Pick";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), galeria);
        Uri foto = Uri.parse("content://media/external/images/media/1");
        shadowOf(app.getContentResolver()).registerInputStream(foto, new java.io.ByteArrayInputStream(png()));
        // Option 0 of the photo dialog is the gallery; the reply hands over the content URI
        // serving the PNG.
        ShadowActivity.IntentForResult pick = choosePhoto(tela, 0);
        shadowOf(tela).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(foto));

        ((EditText) tela.findViewById(R.id.edt_novo_spotted)).setText("Quem era a pessoa do chapéu?");
        click(tela.findViewById(R.id.confirmar_novo_spotted));
        waitFor(tela::isFinishing);
        // The newest sent spotted for event 1 is listed first.
        MeusSpottedsResponseDataSpotteds enviado = api().meusSpotteds(bearer(), 1).execute().body().getData().getSpotteds()[0];
        assertEquals("Quem era a pessoa do chapéu?", enviado.getDescricao());
        // Status 0 is shown as "Aguardando aprovação" on the card below.
        assertEquals(0, enviado.getStatus());
        // The PNG that was sent is served back by the backend as a JPEG.
        assertTrue(isJpeg(enviado.getFoto()));

        // Pulled so the sent list fetches the new spotted.
        pull(activity.findViewById(R.id.refresh_meus_spotteds));
        waitFor(() -> text(item(activity, R.id.recycler_meus_spotteds, 0), R.id.meus_spotted_texto).equals("Quem era a pessoa do chapéu?"));
        View card = item(activity, R.id.recycler_meus_spotteds, 0);
        assertEquals("Aguardando aprovação", text(card, R.id.status_spotted));
        assertEquals(View.VISIBLE, card.findViewById(R.id.meus_spotted_imagem).getVisibility());
    }

    @Test
    public void anEmptyTextIsRefusedAndTheCameraPhotoGoesWithTheNextTry() throws Exception {
        login("voce@exemplo.com");
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // External storage points at the parent of Pictures, so the camera's output file can be
        // created there.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        NovoSpottedActivity tela = Robolectric.buildActivity(NovoSpottedActivity.class,
                new Intent(app, NovoSpottedActivity.class).putExtra("evento_id", 1)).setup().get();

        // Option 1 is the camera; the test writes the PNG to the output URI the app put in the
        // camera intent, then replies with no data.
        ShadowActivity.IntentForResult camera = choosePhoto(tela, 1);
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(png());
        }
        shadowOf(tela).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // With the text still empty the send is refused: the dialog closes, the screen stays and
        // the backend keeps its 4 sent spotteds.
        click(tela.findViewById(R.id.confirmar_novo_spotted));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(tela.isFinishing());
        assertEquals(4, api().meusSpotteds(bearer(), 1).execute().body().getData().getSpotteds().length);

        ((EditText) tela.findViewById(R.id.edt_novo_spotted)).setText("Foto da pista");
        // Stopping the backend makes the second try fail while the screen stays open.
        backend.stop();
        click(tela.findViewById(R.id.confirmar_novo_spotted));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(tela.isFinishing());
        startBackend();
        // The fresh backend comes from the seed, so the token is renewed.
        login("voce@exemplo.com");
        click(tela.findViewById(R.id.confirmar_novo_spotted));
        waitFor(tela::isFinishing);
        // The camera photo from the first try still goes with the third.
        assertTrue(isJpeg(api().meusSpotteds(bearer(), 1).execute().body().getData().getSpotteds()[0].getFoto()));
    }

    /**
     * Taps the add-photo button, picks the dialog row at option, idles so the choice is handled,
     * and returns the activity started for a result.
     */
    private ShadowActivity.IntentForResult choosePhoto(NovoSpottedActivity tela, int option) {
        click(tela.findViewById(R.id.add_foto_spotted));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(tela).getNextStartedActivityForResult();
    }

    /**
     * Feeds the point to the location manager as a GPS fix and idles so listeners get it.
     */
    private void placeAt(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * An 8 by 8 one-colour bitmap encoded as PNG; the quality value 100 is ignored for PNG.
     */
    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2196F3);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Whether the backend serves a JPEG at the photo's URL. */
    private static boolean isJpeg(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // JPEG data opens with the bytes FF D8; the second byte is read only when the first
            // matches.
            return in.read() == 0xFF && in.read() == 0xD8;
        }
    }
}
