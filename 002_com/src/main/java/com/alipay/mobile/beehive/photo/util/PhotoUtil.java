package com.alipay.mobile.beehive.photo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Helpers of the photo module: unit conversion, saving a bitmap, media type checks, durations.
 */
public class PhotoUtil {
    private static final String TAG = "PhotoUtil";

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Writes the bitmap as a JPEG to the file; returns whether it was written.
     */
    public static boolean savePhoto(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            boolean done = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return done;
        } catch (IOException e) {
            PhotoLogger.warn(TAG, "save photo failed: " + e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    PhotoLogger.warn(TAG, "close failed: " + e);
                }
            }
        }
    }

    /**
     * Whether the media uri or path names an image.
     */
    public static boolean isPhoto(String uri) {
        if (uri == null) {
            return false;
        }
        String lower = uri.toLowerCase(Locale.US);
        return lower.contains("/images/") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                || lower.endsWith(".png") || lower.endsWith(".gif") || lower.endsWith(".webp") || lower.endsWith(".bmp");
    }

    public static void startAnimation(View view, int animId) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animId));
    }

    /**
     * Formats milliseconds as m:ss (h:mm:ss from one hour on).
     */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, (millis + 500) / 1000);
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%d:%02d", m, s);
    }

    /**
     * Formats milliseconds as mm:ss (hh:mm:ss from one hour on), zero padded.
     */
    public static String formatDurationWithZero(long millis) {
        long seconds = Math.max(0, millis / 1000);
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
