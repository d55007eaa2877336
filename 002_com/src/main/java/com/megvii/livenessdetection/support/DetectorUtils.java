/*
 * Provides static helpers for the liveness detector: formatting a face rectangle with a version
 * prefix, an uppercase SHA-1 hex digest, a JSON summary of device build fields, reading a whole
 * file into memory and loading a native library by path. Separately, each instance keeps a
 * five-slot ring of recent face quality scores, which updateSmoothQuality fills and reset clears.
 * Smoothing only takes effect after reset(true) sets started.
 */
package com.megvii.livenessdetection.support;

import android.graphics.Rect;
import android.os.Build;

import com.megvii.livenessdetection.bean.FaceInfo;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class DetectorUtils {

    /**
     * The version text loses its leading "v" and its dots, so "v2.4.6" becomes "246", and a rect
     * of (10, 20, 110, 220) gives "246 10,20,110,220".
     */
    public static String buildRectInfo(Rect rect) {
        String version = "v2.4.6".substring(1);
        version = version.replace(".", "");
        return version + " " + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom;
    }

    public static String sha1Hex(byte[] data) {
        byte[] abyte = null;
        String str = null;
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("SHA");
            messagedigest.update(data);
            abyte = messagedigest.digest();
            StringBuilder stringbuilder = new StringBuilder();
            int n = abyte.length;
            for (int i = 0; i < n; i++) {
                // Masking with 0xff turns a negative byte into 0–255. Single-digit results get a
                // leading zero, so 0x0A prints as "0a" and later as "0A", which keeps a 20-byte
                // digest at 40 characters.
                String s = Integer.toHexString(abyte[i] & 0xff);
                if (s.length() == 2) {
                    stringbuilder.append(s);
                } else {
                    stringbuilder.append("0");
                    stringbuilder.append(s);
                }
            }
            str = stringbuilder.toString().toUpperCase();
        } catch (NoSuchAlgorithmException nosuchalgorithmexception) {
            nosuchalgorithmexception.printStackTrace();
        }

        return str;
    }

    public static JSONObject getDeviceInfo() {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("version", Build.VERSION.SDK_INT);
            deviceInfo.put("release", Build.VERSION.RELEASE);
            deviceInfo.put("model", Build.MODEL);
            deviceInfo.put("brand", Build.BRAND);
            deviceInfo.put("manufacturer", Build.MANUFACTURER);
            deviceInfo.put("arch", Build.CPU_ABI);
            deviceInfo.put("fingerprint", Build.FINGERPRINT);
        } catch (JSONException e) {
            return null;
        }
        return deviceInfo;
    }

    private static void closeQuietly(InputStream input) {
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) { }
        }
    }

    /**
     * Returns null if the file cannot be opened or read; the stream is closed in finally either
     * way.
     */
    public static byte[] readFileBytes(String filePath)
    {
        byte[] buffer = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(filePath);
            int n;
            while ((n = fis.read(b)) != -1)
            {
                bos.write(b,0,n);
            }
            bos.close();
        }
        catch (IOException e)
        {
            return buffer;
        }
        finally
        {
            closeQuietly(fis);
        }

        return bos.toByteArray();
    }

    public static boolean loadNativeLibrary(String path) {
        boolean loaded = false;
        if (path != null) {
            try {
                System.load(path);
                loaded = true;
            } catch (UnsatisfiedLinkError e) {
                CardHideTask.log("load dynamic library failed, please check library path");
            }
        }
        return loaded;
    }

    private float[] qualityHistory = new float[5];
    private int historyIndex = 0;
    private boolean started = false;

    // Smoothed quality is the minimum over the last five frames.
    public void updateSmoothQuality(FaceInfo faceInfo) {
        if (faceInfo == null) {
            if (started) {
                // A frame with no face stores a zero, which holds the smoothed value at zero for
                // the next four frames that do have a face; the fifth such frame overwrites it.
                qualityHistory[(historyIndex++) % 5] = 0f;
            }
        } else {
            // Until reset(true) is called, the raw quality passes straight through and nothing is
            // stored.
            if (!started) {
                faceInfo.smoothQuality = faceInfo.faceQuality;
                return;
            }
            qualityHistory[(historyIndex++) % 5] = faceInfo.faceQuality;

            // Slots start at zero after reset, so with non-negative scores the result stays zero
            // until five frames have been stored. Because the minimum starts at 100, scores above
            // 100 come out as 100.
            float minQuality = 100f;
            for (float quality: qualityHistory) {
                minQuality = quality < minQuality ? quality : minQuality;
            }
            faceInfo.smoothQuality = minQuality;
        }
    }

    /**
     * keepStarted decides whether later calls smooth or pass through; the history and the write
     * position are cleared either way.
     */
    public void reset(boolean keepStarted) {
        synchronized (this) {
            started = keepStarted;
            for (int i=0; i<5; i++) {
                qualityHistory[i] = 0f;
            }
            historyIndex = 0;
        }
    }

}
