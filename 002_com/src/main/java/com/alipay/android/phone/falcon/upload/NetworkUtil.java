/*
 * Answers two questions for the upload path: whether any network is connected, and whether the app
 * points at the production gateway. isOnline first reads a gateway URL from the app's manifest
 * meta-data. Only for debuggable builds does it then ask a settings content provider. A URL
 * containing the test host counts as not online, and UploadService uses that answer to pick which
 * public key asset to load.
 */
package com.alipay.android.phone.falcon.upload;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import com.alipay.mobile.security.bio.utils.StringUtil;

public class NetworkUtil {
    /**
     * Default gateway; when no override replaces it, the test-host check fails and isOnline
     * returns true.
     */
    private static final String mUrl = "https://mobilegw.payments.example/mgw.htm";

    /**
     * Returns column 0 of the first row from the given content URI, or defaultV when the query
     * gives null or no rows; the cursor is closed on both branches.
     */
    private static String getValue(Context context, String url, String defaultV) {

        Cursor cursor = null;
        String mValue = defaultV;
        ContentResolver mContentResolver = context.getContentResolver();
        cursor = mContentResolver.query(Uri.parse(url), null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            mValue = cursor.getString(0);
            cursor.close();
        } else {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return mValue;
    }

    /**
     * Any failure to read the app's own ApplicationInfo counts as not debuggable, which disables
     * the provider override.
     */
    private static boolean isDebug(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * [判断网络是否可用]<br/>
     */
    public static boolean isNetworkAvailable(Context mContext) {
        // Returns true as soon as any reported network is CONNECTED; a missing service or a null
        // list gives false.
        ConnectivityManager connectivity = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static final boolean isOnline(Context context) {

        try {
            // A failure here makes the method report online, so the production key is chosen.
            context = context.getApplicationContext();
        } catch (Exception e) {
            return true;
        }

        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // When the app has no meta-data this call throws, and the catch below falls through to
            // the next check.
            String url = metaData.getString("mobilegw.url");
            if (!StringUtil.isNullorEmpty(url)) {
                // A configured manifest value decides on its own: with the test host it returns
                // false without consulting the content provider.
                return !url.contains("payments-test.example");
            }
        } catch (Exception e) {
            // no configured gateway, fall back to the default check below
        }

        try {
            String mResult = mUrl;
            // Only debuggable builds may swap the gateway through the settings provider; other
            // builds compare only the built-in URL.
            if (isDebug(context)) {
                mResult = getValue(context, "content://com.alipay.setting/GWFServerUrl", mUrl);
            }
            if (mResult.contains("payments-test.example")) {
                return false;
            }
        } catch (Exception e) {
            // Errors from the provider query also count as online.
            return true;
        }
        return true;
    }
}
