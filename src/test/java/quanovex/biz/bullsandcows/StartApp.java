/*
 * Starts an app screen on the JVM under Robolectric and renders it: the activity named by system
 * properties is driven through startup, pending main-thread work is run, and the window's decor
 * view is drawn into a bitmap and saved as PNG.
 */
package quanovex.biz.bullsandcows;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command: launches the manifest's launcher activity (or the activity named by
 * -Dactivity) as Android would, and writes the screen to -Dscreenshot (target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        final String name = System.getProperty("activity");
        // A value starting with a dot is resolved against the package, so .Main becomes the
        // package name followed by .Main.
        final Intent intent = name == null || name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name.startsWith(".") ? context.getPackageName() + name : name);
        // asSubclass throws ClassCastException if the named class is not an Activity.
        final Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the decor view is
        // attached and laid out before its size is read below.
        final Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the tasks posted to the main looper during startup, so their effects appear in the
        // screenshot.
        ShadowLooper.idleMainLooper();

        final View root = activity.getWindow().getDecorView();
        // A zero width or height here makes createBitmap throw IllegalArgumentException.
        final Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(System.getProperty("screenshot", "target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + screen.getName() + ", screen written to " + System.getProperty("screenshot", "target/screen.png"));
    }
}
