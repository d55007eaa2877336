package com.alipay.mobile.h5container.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads an image from a url and hands the bitmap (null on failure) to the listener. Runs on the
 * executor it is given to.
 */
public class H5ImageLoader implements Runnable {
    private static final String TAG = "H5ImageLoader";

    private final String url;
    private final H5ImageListener listener;

    public H5ImageLoader(String url, H5ImageListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            InputStream in = connection.getInputStream();
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "load image failed " + url, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (listener != null) {
            listener.onImage(bitmap);
        }
    }
}
