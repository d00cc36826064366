/*
 * Starts the manifest's launcher activity and follows at most one activity it starts, giving each
 * two seconds of main-looper time. The reached window is drawn into a bitmap in NATIVE graphics
 * mode, which renders real pixels. A dialog that is still showing is painted centred over a dimmed
 * copy of the screen, and its message is added to the name that is printed.
 */
package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (host code, not a test): launches the app as a phone's launcher would, under
 * Robolectric with the real App, runs the main looper until the splash settles, prints the screen
 * it reached and writes a screenshot of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest decides which activity starts, since the class comes from the component of
        // the resolved launcher intent.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only one hand-off is followed, such as splash to main; a screen started by that second
        // activity is not opened.
        if (next != null) {
            activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        View screen = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since its width and height set the bitmap's
        // size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = activity.getClass().getSimpleName();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // Alpha 100 of 255 dims the screen, and the canvas is then moved so the dialog lands
            // centred: a 1080 px screen and an 800 px dialog give an x offset of 140.
            canvas.drawARGB(100, 0, 0, 0);
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            // The message is read from the dialog's standard android.R.id.message view.
            shown += " with the dialog \"" + ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText() + "\"";
        }
        // target/ is resolved against the working directory and must exist, or opening the stream
        // throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + shown + "; screenshot: target/start.png");
    }
}
