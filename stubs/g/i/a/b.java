package g.i.a;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a notch-screen helper (not served), under the name the code calls: {@code b()} is
 * the instance, {@code a(activity)} lets the window draw into the cutout, and
 * {@code a(activity, callback)} hands back the window's display cutouts.
 */
public class b {
    private static final b INSTANCE = new b();

    public interface NotchCallback {
        void onResult(NotchInfo info);
    }

    public static class NotchInfo {
        /** Whether the display has a cutout. */
        public boolean a;
        /** The cutouts' bounds. */
        public List<Rect> b = new ArrayList<>();
    }

    public static b b() {
        return INSTANCE;
    }

    public void a(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
    }

    public void a(Activity activity, NotchCallback callback) {
        View decor = activity.getWindow().getDecorView();
        decor.post(() -> {
            NotchInfo info = new NotchInfo();
            WindowInsets insets = decor.getRootWindowInsets();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets != null && insets.getDisplayCutout() != null) {
                info.a = true;
                info.b = insets.getDisplayCutout().getBoundingRects();
            }
            callback.onResult(info);
        });
    }
}
