package com.alipay.mobile.nebulabiz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.ByteArrayOutputStream;

/**
 * "photo": lets the user pick one photo through the photo service, then uploads it to the
 * multimedia service (ImageUploadRunnable) as JPEG, scaled down to fit "maxWidth" by "maxHeight"
 * (0 leaves that side free). "quality" 0 to 3 picks the upload quality (low, middle, high,
 * original; other values the default) and "business" names the upload's business. A cancelled
 * pick answers error "10"; an image that cannot be read answers error "2".
 */
public class H5PhotoPlugin extends H5SimplePlugin {
    public static final String TAG = "H5PhotoPlugin";
    public static final String PHOTO = "photo";

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(PHOTO);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        if (!PHOTO.equals(event.getAction())) {
            return false;
        }
        PhotoService photoService = (PhotoService) NebulaBiz.findServiceByInterface(PhotoService.class.getName());
        if (photoService == null) {
            H5Log.e(TAG, "photoService == null");
            context.sendError(event, H5Event.Error.UNKNOWN_ERROR);
            return true;
        }
        Bundle params = new Bundle();
        params.putInt("maxSelect", 1);
        photoService.selectPhoto(LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp(),
                params, new PhotoSelectCallback(this, event, context));
        return true;
    }

    /** The photo the user picked goes to the upload as it is. */
    final void onPhotoReady(PhotoInfo photo, H5Event event, H5BridgeContext context) {
        processImgUrl(event, photo.getPhotoPath(), context, photo.getPhotoPath());
    }

    /**
     * Reads the image at path (a "file://" url or a plain path) off the main thread and uploads
     * it; url is the photo as first picked, logged with the path.
     */
    final void processImgUrl(final H5Event event, final String path, final H5BridgeContext context, final String url) {
        H5Log.d(TAG, "processImgUrl " + path + " from " + url);
        if (TextUtils.isEmpty(path)) {
            context.sendBridgeResult("error", "2");
            return;
        }
        H5Utils.getExecutor("IO").execute(new Runnable() {
            @Override
            public void run() {
                JSONObject param = event.getParam() == null ? new JSONObject() : event.getParam();
                String file = path.startsWith("file://") ? path.substring("file://".length()) : path;
                Bitmap bitmap = decode(file, H5Utils.getInt(param, "maxWidth", 0), H5Utils.getInt(param, "maxHeight", 0));
                if (bitmap == null) {
                    H5Log.e(TAG, "cannot decode " + file);
                    context.sendBridgeResult("error", "2");
                    return;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                bitmap.recycle();
                new ImageUploadRunnable(H5PhotoPlugin.this, H5Utils.getInt(param, "quality", -1), param, context,
                        width, height, out.toByteArray(), H5Utils.getString(param, "business", "nebula")).run();
            }
        });
    }

    /** Decodes the image no larger than the bounds allow, keeping its proportions. */
    private static Bitmap decode(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while ((maxWidth > 0 && options.outWidth / sample > maxWidth)
                || (maxHeight > 0 && options.outHeight / sample > maxHeight)) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
