/*
 * Watches the media store for changes and passes the file path of a just-added screenshot to the
 * callback of the ScreenshotsObserver given at construction. On each change it queries, newest
 * first, either the whole external image collection or the changed URI. It then reads the path and
 * add time of the top row. It calls back only when the image is at most 10 seconds old and its
 * lower-cased path contains "screenshot". The context, projection, URI filter and callback all
 * come from that ScreenshotsObserver.
 */
package com.alipay.mobile.payee.util;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

final class ScreenshotContentObserver extends ContentObserver {

    final ScreenshotsObserver screenshots;

    ScreenshotContentObserver(ScreenshotsObserver so, Handler handler) {
        super(handler);
        screenshots = so;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // Passing a null URI makes the two-argument overload query the whole external image
        // collection instead of one item.
        onChange(selfChange, null);
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        Cursor cursor;

        cursor = null;
        try {
            // A URI that does not contain the externalImagesUri string leaves the cursor null, so
            // that change is ignored.
            if (null == uri) {
                cursor = screenshots.context.getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ScreenshotsObserver.projection, null, null, "date_added DESC"
                );
            } else if (uri.toString().contains(ScreenshotsObserver.externalImagesUri)) {
                cursor = screenshots.context.getContentResolver().query(
                        uri, ScreenshotsObserver.projection, null, null, "date_added DESC"
                );
            }

            if (null != cursor && cursor.moveToFirst()) {
                //Listen New photo added and determine if it is a screenshot
                String absolutePath = StringUtils.defaultString(cursor.getString(cursor.getColumnIndex(
                        MediaStore.Images.Media.DATA
                )));
                long when = cursor.getLong(cursor.getColumnIndex(
                        MediaStore.Images.Media.DATE_ADDED
                ));
                // DATE_ADDED is in seconds, so the millisecond clock is divided by 1000 before
                // comparing. For example, now 500 and added 492 gives 8, which passes the
                // 10-second test.
                boolean fromAPhoneHackerSoftware = Math.abs(
                        System.currentTimeMillis() / 1000 - when
                ) <= 10 && absolutePath.toLowerCase().contains(
                        "screenshot"
                );
                if (fromAPhoneHackerSoftware) {
                    screenshots.callback.apply(absolutePath);
                }
            }
        } catch (Throwable t) {
            // Any failure while querying or reading is logged and swallowed, so no exception
            // leaves onChange.
            LoggerFactory.getTraceLogger().error("ScreenshotsObserver", "onChange()", t);
        } finally {
            // Errors from closing are ignored so they cannot replace the result of the block
            // above.
            try {
                if (null != cursor) {
                    cursor.close();
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
