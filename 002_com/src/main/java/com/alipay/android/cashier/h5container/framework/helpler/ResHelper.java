/*
 * Helpers for serving resources: classify a MIME type and URL into an integer code, derive a MIME
 * type from a URL's extension, open packaged resources or render drawables as streams, and read
 * streams into text. Failures are logged through H5Log and turn into null or an empty string
 * rather than exceptions.
 */
package com.alipay.android.cashier.h5container.framework.helpler;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.webkit.MimeTypeMap;

import com.alipay.android.cashier.h5container.framework.app.H5ApplicationAgent;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ResHelper {

    private static final int MIME_OTHER = 1000;
    private static final int MIME_CSS_CODE = 1002;
    private static final int MIME_IMAGE_CODE = 1001;
    private static final int MIME_JS_CODE = 1003;
    private static final int MIME_JSBRIDGE_CODE = 1004;
    private static final int MIME_AMC_CODE = 1005;

    /**
     * Checks are exact and case-sensitive apart from the image/ prefix: "application/javascript"
     * with a URL ending "amc.js" gives 1005, the same type with "app.js" gives 1003, and
     * "text/html" gives 1000.
     */
    public static int getMimeCode(String mime, String srcUrl) {
        if (!TextUtils.isEmpty(mime)) {
            if (mime.startsWith("image/")) {
                return MIME_IMAGE_CODE;
            } else if (mime.equals("text/css")) {
                return MIME_CSS_CODE;
            } else if (mime.equals("application/javascript")) {
                // 在这里把MQPJSBridge.js、amc.js直接拦截掉
                if (!TextUtils.isEmpty(srcUrl) && srcUrl.endsWith("MQPJSBridge.js")) {
                    return MIME_JSBRIDGE_CODE;
                } else if (!TextUtils.isEmpty(srcUrl) && srcUrl.endsWith("amc.js")) {
                    return MIME_AMC_CODE;
                } else {
                    return MIME_JS_CODE;
                }
            } else {
                return MIME_OTHER;
            }
        } else {
            // An empty mime type is treated like an image
            return MIME_IMAGE_CODE;
        }
    }

    public static InputStream openResource(Resources res, int resId) {
        if (res == null || resId <= 0) {
            return null;
        }

        InputStream stream = null;
        TypedValue value = new TypedValue();
        // Resolving with resolveRefs true makes value.string hold the resource's file path inside
        // the package, which openNonAssetFd then opens; the caller owns the returned stream and
        // must close it.
        res.getValue(resId, value, true);
        try {
            stream = res.getAssets().openNonAssetFd(value.string.toString()).createInputStream();
        } catch (Throwable e) {
            H5Log.logError(e);
        }
        return stream;
    }

    public static InputStream drawableToStream(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Drawables that are not fully opaque get a bitmap with an alpha channel; opaque ones use
        // the smaller 16-bit RGB_565 format.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ?
                Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;

        // Intrinsic width and height must be positive, since createBitmap throws for zero or
        // negative sizes.
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 0 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
        return new ByteArrayInputStream(output.toByteArray());
    }

    public static String readRawResource(int id) {
        // Requires H5ApplicationAgent's appContext to be set; readStream closes the raw stream.
        return readStream(H5ApplicationAgent.getInstance().appContext.getResources()
                .openRawResource(id));
    }

    /**
     * Reads the stream line by line as text and closes it.
     */
    public static String readStream(InputStream inputStream) {
        String result = "";
        if (inputStream == null) {
            return "";
        }
        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;
        try {
            // 读取文件内容
            inputReader = new InputStreamReader(inputStream);
            bufReader = new BufferedReader(inputReader);
            String line = null;
            StringBuilder resultBuilder = new StringBuilder();
            // Each line loses its original terminator and gets '\n', so "a\r\nb" becomes "a\nb\n",
            // with a trailing newline.
            line = bufReader.readLine();
            while (line != null) {
                resultBuilder.append(line).append('\n');
                line = bufReader.readLine();
            }
            // The result is assigned only after the whole stream is read, so a read error returns
            // "" rather than partial text.
            result = resultBuilder.toString();
        } catch (Throwable e) {
            H5Log.logError(e);
        } finally {
            // Closed outermost first, and each close is attempted even if an earlier one failed.
            closeQuietly(bufReader);
            closeQuietly(inputReader);
            closeQuietly(inputStream);
        }

        return result;
    }

    /**
     * Quiety close <code>closable</code>.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
                H5Log.logError(e);
            }

        }
    }

    public static String getMimeType(String url) {
        String type = null;
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        // The extension comes from the path alone, so a query or fragment in the URL does not
        // affect it.
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        // "js" in any case maps straight to application/javascript; other extensions go through
        // MimeTypeMap, which gives null when it knows no type.
        if ("js".equalsIgnoreCase(extension)) {
            type = "application/javascript";
        } else if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

}
