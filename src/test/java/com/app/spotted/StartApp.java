/*
 * Finds the launcher activity through the package manager's launch intent, builds and sets it up
 * with Robolectric, then advances the main looper before reading the screen.
 */
package com.app.spotted;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README), not a test: launches the manifest's launcher activity against the backend
 * replacement with the default seed, lets the splash delay pass, prints what is on screen and
 * writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // idleFor moves the main looper's clock 1.5 s ahead and runs what falls due, so the splash
        // delay passes without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        View screen = activity.getWindow().getDecorView();
        System.out.println("Backend replacement: " + backend.url());
        System.out.println("Activity on screen: " + activity.getClass().getName());
        System.out.println("Texts on screen: " + texts(screen));
        System.out.println("Screenshot: " + screenshot(screen, new File("target/start.png")));
    }

    private static String screenshot(View screen, File file) throws IOException {
        // The bitmap takes the decor view's laid-out size, so setup() must have measured the
        // window; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
