/*
 * Draws the view into an off-screen bitmap at its current size, then stores and announces it. All
 * the work runs on the caller's thread, and file errors surface as IOException.
 */
package app.main.core.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a view as a PNG picture into a folder and lets the gallery know of it. */
public class SaveImageUtil {
    public interface SaveListener {
        void onSaved();
    }

    private final Context context;
    private final File folder;

    public SaveImageUtil(Context context, String folder) {
        this.context = context;
        this.folder = new File(folder);
    }

    public void saveView(View view, String fileName, SaveListener listener) throws IOException {
        // The view must be laid out, since a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        if (!folder.isDirectory() && !folder.mkdirs()) throw new IOException("cannot make " + folder);
        File file = new File(folder, fileName);
        // An existing file of the same name is overwritten; PNG is lossless, so the quality of 100
        // has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        listener.onSaved();
    }
}
