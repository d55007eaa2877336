package com.bellaza.inimage;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the edited picture off the main thread while the activity shows its busy state; a
 * failure is told on the main thread by DelayedActionRunnable, a success by onSaved.
 */
class EditDialogHost {
    final InPhotoEditActivity activity;

    private final Handler handler = new Handler(Looper.getMainLooper());

    EditDialogHost(InPhotoEditActivity activity) {
        this.activity = activity;
    }

    void save(final Bitmap picture, final String path) {
        activity.setBusyState(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream out = null;
                boolean saved = false;
                try {
                    File file = new File(path);
                    file.getParentFile().mkdirs();
                    out = new FileOutputStream(file);
                    saved = picture != null && picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    saved = false;
                } finally {
                    if (out != null) {
                        try { out.close(); } catch (IOException ignored) { }
                    }
                }
                handler.post(saved ? new SavedRunnable(path) : new DelayedActionRunnable(EditDialogHost.this));
            }
        }, "inimage-save").start();
    }

    private class SavedRunnable implements Runnable {
        private final String path;

        SavedRunnable(String path) {
            this.path = path;
        }

        @Override
        public void run() {
            activity.setBusyState(false);
            activity.onSaved(path);
        }
    }
}
