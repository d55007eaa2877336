/*
 * Second step of adding an image to favorites: the loaded stream is decoded only to read the
 * image's width and height. These are written as strings into the task's shared parameter map, and
 * then the favorite call is posted to the main thread through AddFavoriteRunnable.
 */
package com.alipay.mobile.nebulabiz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.io.InputStream;

final class FavoriteImageCallback implements StreamCallback {
    final FavoriteTask task;

    FavoriteImageCallback(FavoriteTask paramFavoriteTask) {
        this.task = paramFavoriteTask;
    }

    @Override
    public final void onStream(InputStream paramInputStream, String paramString) {
        // A null or undecodable stream ends the flow silently, so no favorite is added and no
        // toast appears.
        if (paramInputStream == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeStream(paramInputStream);
        if (bitmap == null) {
            H5Log.w("H5LongClickOptionPlugin", "bitmap is null");
            return;
        }
        // A zero dimension sets both values to 280; otherwise a 640x480 image stores "640" and
        // "480".
        if (bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            this.task.params.put("w", "280");
            this.task.params.put("h", "280");
        } else {
            this.task.params.put("w", new StringBuilder().append(bitmap.getWidth()).toString());
            this.task.params.put("h", new StringBuilder().append(bitmap.getHeight()).toString());
        }
        H5Log.d("H5LongClickOptionPlugin", "sendFavorites,identify:" + ((String) this.task.params.get("identify")) + ";type:" + ((String) this.task.params.get("type")) + ";i:" + ((String) this.task.params.get("i")) + ";w:" + ((String) this.task.params.get("w")) + ";h:" + ((String) this.task.params.get("h")) + ";uid:" + ((String) this.task.params.get("uid")) + ";logId:" + ((String) this.task.params.get("logId")) + ";gid:" + ((String) this.task.params.get("gid")) + ";fromSource:" + ((String) this.task.params.get("fromSource")) + ";extra:" + ((String) this.task.params.get("extra")));
        H5Utils.runOnMain(new AddFavoriteRunnable(this));
    }
}
