// Stand-in for the QQ / QZone share SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open),
// which no registry serves. Only the helpers the project calls: b app name, e empty text, c SD card present, g web URL,
// h local file, i local path, a(String, int) cut to a length, a(Context, String) open in a browser.
package com.tencent.open.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public final class Util {
    public static String b(Context context) {
        CharSequence label = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
        return label == null ? null : label.toString();
    }

    public static boolean e(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean c() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean g(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static boolean h(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean i(String path) {
        return path != null && !g(path) && new File(path).isFile();
    }

    public static String a(String text, int length) {
        return text.length() > length ? text.substring(0, length) : text;
    }

    public static boolean a(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
