/*
 * Walks through the app as far as it goes on its own. It begins from the launch intent for its own
 * package and builds the activity that each intent names. Once the main looper is idle, it draws
 * the screen's decor view into a PNG. It then runs that screen until the screen starts another
 * activity, and that started intent becomes the next screen. The walk ends when no launcher intent
 * exists or when a screen starts nothing within the wait.
 */
package com.ye.study42.dongwu25wh435qswdwsfygz2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * Starts the app as a phone's launcher would, under Robolectric, and lets it run: each screen it
 * reaches is written to target/screen-N-Name.png. Run with: mvn test -Dtest=StartApp
 */
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (int screen = 1; intent != null; screen++) {
            // asSubclass throws ClassCastException if the started component is not an Activity,
            // which stops the walk with an error.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            String name = "target/screen-" + screen + "-" + type.getSimpleName() + ".png";
            // The decor view's size comes from the layout done in setup; at mdpi one dp is one
            // pixel, so the qualifiers give a 480 by 800 pixel screen.
            write(activity.getWindow().getDecorView(), name);
            System.out.println("Showed " + type.getSimpleName() + ": " + name);
            intent = runUntilNextScreen(activity, 8000);
        }
    }

    /** Lets the screen's own timeline run; returns the activity it started, or null. */
    private static Intent runUntilNextScreen(Activity activity, long millis) throws InterruptedException {
        // The deadline is wall-clock time, while each pass advances the looper's clock by only 50
        // ms and then sleeps 50 ms. So 8000 ms of real time gives at most about 80 passes, or
        // roughly 4 s of looper time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Only the earliest activity a screen starts is followed; any later starts are
            // ignored.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The real sleep gives threads that post to the main thread time to run before the
            // next idle pass.
            Thread.sleep(50);
        }
        return null;
    }

    private static void write(View view, String name) throws Exception {
        // createBitmap throws if the width or height is zero, so a view that was never laid out
        // fails here.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream(new File(name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
