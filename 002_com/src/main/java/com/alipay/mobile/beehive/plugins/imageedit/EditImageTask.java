/*
 * Runs on the UI thread and passes the prepared path or bitmap, together with the request's params
 * and bridge context, into the plugin's edit-image call.
 */
package com.alipay.mobile.beehive.plugins.imageedit;

import android.graphics.Bitmap;

final class EditImageTask implements Runnable {
    final PrepareEditImageTask source;
    final String path;
    final Bitmap bitmap;

    EditImageTask(PrepareEditImageTask source,
            String path,
            Bitmap bitmap) {
        super();
        this.source = source;
        this.path = path;
        this.bitmap = bitmap;
    }

    public final void run() {
        source.plugin.callEditImageService(path, bitmap, source.params, source.context);
    }
}
