package com.alipay.mobile.beehive.capture.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;

/**
 * Small file helpers of the capture screens.
 */
public class OtherUtils {
    private static final String FILE_SCHEME = "file://";

    /**
     * The file path of a capture path; pictures are handed out as "file://" + the absolute path.
     */
    public static String getAbsPath(String path) {
        if (path != null && path.startsWith(FILE_SCHEME)) {
            return path.substring(FILE_SCHEME.length());
        }
        return path;
    }

    /**
     * Asks the media scanner to add the file to the album.
     */
    public static void scanMediaFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path)));
        LauncherApplicationAgent.getInstance().getApplicationContext().sendBroadcast(intent);
    }
}
