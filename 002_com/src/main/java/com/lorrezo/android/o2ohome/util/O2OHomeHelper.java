/*
 * Stores and reads string values in one private SharedPreferences file under the application
 * context, and checks whether one app package is installed.
 */
package com.lorrezo.android.o2ohome.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.framework.AlipayApplication;

public class O2OHomeHelper {

    public static boolean setSpValue(String keyName, String value) {
        Context context = AlipayApplication.getInstance().getApplicationContext();
        // All three methods use the same preferences file, opened in private mode.
        SharedPreferences sharedPreferences = context.getSharedPreferences("O2OHomeHelper.template", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // apply writes asynchronously, so true is returned whether or not the write later
        // succeeds.
        editor.putString(keyName, value).apply();
        return true;
    }

    public static String getSpValue(String keyName) {
        Context context = AlipayApplication.getInstance().getApplicationContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("O2OHomeHelper.template", Context.MODE_PRIVATE);
        // A missing key yields an empty string rather than null.
        return sharedPreferences.getString(keyName, "");
    }

    public static boolean removeSpValue(String keyName) {
        Context context = AlipayApplication.getInstance().getApplicationContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("O2OHomeHelper.template", Context.MODE_PRIVATE);
        sharedPreferences.edit().remove(keyName).apply();
        return true;
    }

    public static boolean isLorrezoAppInstalled() {
        // Delegates the installed check for this package name to CommonUtils.
        return CommonUtils.isAppInstalled(AlipayApplication.getInstance().getApplicationContext(), "com.taobao.mobile.dipei");
    }

}
