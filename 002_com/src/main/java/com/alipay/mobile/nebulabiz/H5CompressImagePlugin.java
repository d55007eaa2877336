package com.alipay.mobile.nebulabiz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * "compressImage": shrinks local images (params "filePaths") to fit "maxWidth" by "maxHeight"
 * (0 leaves that side free) and saves them as JPEG at "quality" (1 to 100, default 80) in the
 * app's cache, off the main thread; the page gets the new files' paths ("filePaths") or error 2.
 */
public class H5CompressImagePlugin extends H5SimplePlugin {
    public static final String TAG = "H5CompressImage";
    public static final String COMPRESS_IMAGE = "compressImage";

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(COMPRESS_IMAGE);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        if (!COMPRESS_IMAGE.equals(event.getAction())) {
            return false;
        }
        JSONObject param = event.getParam();
        JSONArray array = H5Utils.getJSONArray(param, "filePaths", null);
        if (array == null || array.isEmpty()) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return true;
        }
        int maxWidth = H5Utils.getInt(param, "maxWidth", 0);
        int maxHeight = H5Utils.getInt(param, "maxHeight", 0);
        int quality = H5Utils.getInt(param, "quality", 80);
        if (quality < 1 || quality > 100) {
            quality = 80;
        }
        File dir = new File(H5Utils.getContext().getCacheDir(), "h5compress");
        H5Utils.getExecutor("IO").execute(new CompressImageTask(this, array, maxWidth, maxHeight, quality,
                dir.getAbsolutePath(), context));
        return true;
    }

    /** The compressed copies' paths, in the order given; null when one of the images fails. */
    final String[] compressFiles(JSONArray array, int maxWidth, int maxHeight, int quality, String savePath) throws IOException {
        File dir = new File(savePath);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String[] result = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            String path = array.getString(i);
            if (TextUtils.isEmpty(path)) {
                return null;
            }
            if (path.startsWith("file://")) {
                path = path.substring("file://".length());
            }
            Bitmap bitmap = decode(path, maxWidth, maxHeight);
            if (bitmap == null) {
                H5Log.e(TAG, "cannot decode " + path);
                return null;
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + i + ".jpg");
            FileOutputStream stream = new FileOutputStream(out);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                    return null;
                }
            } finally {
                stream.close();
                bitmap.recycle();
            }
            result[i] = out.getAbsolutePath();
        }
        return result;
    }

    /** Decodes the image at most as large as the bounds allow, keeping its proportions. */
    private static Bitmap decode(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        float scale = 1f;
        if (maxWidth > 0 && options.outWidth > maxWidth) {
            scale = Math.min(scale, maxWidth / (float) options.outWidth);
        }
        if (maxHeight > 0 && options.outHeight > maxHeight) {
            scale = Math.min(scale, maxHeight / (float) options.outHeight);
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= options.outWidth * scale
                && options.outHeight / (sample * 2) >= options.outHeight * scale) {
            sample *= 2;
        }
        // The decode below overwrites outWidth and outHeight with the sampled size.
        int width = Math.max(1, Math.round(options.outWidth * scale));
        int height = Math.max(1, Math.round(options.outHeight * scale));
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || scale >= 1f) {
            return bitmap;
        }
        if (bitmap.getWidth() <= width && bitmap.getHeight() <= height) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    final void notifySuccess(H5BridgeContext context, String[] paths) {
        JSONObject data = new JSONObject();
        JSONArray filePaths = new JSONArray();
        for (String path : paths) {
            filePaths.add(path);
        }
        data.put("filePaths", filePaths);
        context.sendBridgeResult(data);
    }

    final void notifyError(H5BridgeContext context, int error) {
        JSONObject data = new JSONObject();
        data.put("error", error);
        context.sendBridgeResult(data);
    }
}
