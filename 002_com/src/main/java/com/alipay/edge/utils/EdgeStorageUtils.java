package com.alipay.edge.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the edge engine's resource files.
 */
public class EdgeStorageUtils {

    /**
     * GETs url and returns the body, or null when the answer is not 200 or the download fails.
     */
    public static byte[] download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LoggerFactory.getTraceLogger().info("t0dbg", "download failed, code = " + connection.getResponseCode());
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().warn("t0dbg", "download failed, " + t);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
