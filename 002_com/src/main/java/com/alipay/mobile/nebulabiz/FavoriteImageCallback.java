/*
 * Second step of adding an image to favorites. It decodes the stream loaded for a FavoriteTask to
 * learn the image's pixel size and stores width and height as strings in the task's parameter map.
 * It then logs the main fields and posts an AddFavoriteTask to the main thread, which hands the
 * map to the favorite service. A null stream or an image that cannot be decoded ends the flow and
 * no favorite is added.
 */
package com.alipay.mobile.nebulabiz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.io.InputStream;

final class FavoriteImageCallback implements StreamCallback {
    final FavoriteTask task;

    FavoriteImageCallback(FavoriteTask task) {
        this.task = task;
    }

    @Override
    public final void onStream(InputStream inputStream, String str) {
        // A null stream stops here with nothing logged and nothing shown.
        if (inputStream != null) {
            Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
            if (decodeStream == null) {
                H5Log.w("H5LongClickOptionPlugin", "bitmap is null");
            } else {
                // A zero dimension falls back to 280 by 280, so the service never gets 0; for
                // example, a 640x0 result still sends w=280 and h=280.
                if (decodeStream.getWidth() == 0 || decodeStream.getHeight() == 0) {
                    task.params.put("w", "280");
                    task.params.put("h", "280");
                } else {
                    // Sizes are stored as decimal strings: a 1080x720 image gives w="1080" and
                    // h="720".
                    task.params.put("w", decodeStream.getWidth() + "");
                    task.params.put("h", decodeStream.getHeight() + "");
                }
                // Each value is cast to String, so every key listed here must hold a String or be
                // absent.
                StringBuilder stringBuilder = new StringBuilder("sendFavorites,identify:");
                stringBuilder.append((String) task.params.get("identify"));
                stringBuilder.append(";type:");
                stringBuilder.append((String) task.params.get("type"));
                stringBuilder.append(";i:");
                stringBuilder.append((String) task.params.get("i"));
                stringBuilder.append(";w:");
                stringBuilder.append((String) task.params.get("w"));
                stringBuilder.append(";h:");
                stringBuilder.append((String) task.params.get("h"));
                stringBuilder.append(";uid:");
                stringBuilder.append((String) task.params.get("uid"));
                stringBuilder.append(";logId:");
                stringBuilder.append((String) task.params.get("logId"));
                stringBuilder.append(";gid:");
                stringBuilder.append((String) task.params.get("gid"));
                stringBuilder.append(";fromSource:");
                stringBuilder.append((String) task.params.get("fromSource"));
                stringBuilder.append(";extra:");
                stringBuilder.append((String) task.params.get("extra"));
                H5Log.d("H5LongClickOptionPlugin", stringBuilder.toString());
                H5Utils.runOnMain(new AddFavoriteTask(this));
            }
        }
    }
}
