/*
 * Finds the settings content provider of the home-screen launcher so isShortCutExist can query its
 * favorites table for a shortcut title, and stores or reads a tab description in the launcherTab
 * SharedPreferences. Provider lookup goes from a provider guarded by the stock launcher
 * permission, to one guarded by the default launcher package's own READ_SETTINGS permission, to a
 * fixed authority chosen by SDK level. isShortCutExist keeps the resulting favorites URI in the
 * static AUTHORITY field after its first call.
 */
package com.alipay.android.launcher;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.android.launcher.beans.WidgetGroup;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class LauncherUtil {
    public static final String O2OTAB_ID = "o2oTabid";
    public static final String O2OTAB_BUNDLE_NAME = "o2oBundle";
    public static final String O2OTAB_CLASS = "o2oClass";
    /**
     * Despite its name it holds the full content URI built by getAuthorityFromPermission; it is
     * filled on first use and shared by all callers.
     */
    private static String AUTHORITY = null;

    public static String getAuthorityFromPermission(Context context) {
        String authority = getAuthorityFromPermissionDefault(context);
        if (authority == null || authority.trim().equals("")) {
            // The permission is built even when getCurrentLauncherPackageName returns an empty
            // string, giving ".permission.READ_SETTINGS".
            String permission = getCurrentLauncherPackageName(context) + ".permission.READ_SETTINGS";
            authority = getThirdAuthorityFromPermission(context, permission);
        }
        if (TextUtils.isEmpty(authority)) {
            // Reached when both lookups found nothing, so the returned URI always has a non-empty
            // authority.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                authority = "com.android.launcher.settings";
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                authority = "com.android.launcher2.settings";
            } else {
                authority = "com.android.launcher3.settings";
            }
        }

        return "content://" + authority + "/favorites?notify=true";
    }

    public static String getAuthorityFromPermissionDefault(Context context) {
        String permission = "com.android.launcher.permission.READ_SETTINGS";
        return getThirdAuthorityFromPermission(context, permission);
    }

    public static WidgetGroup getCurrentLorrezoTab(Context context){
        WidgetGroup tab = null;
        if(context == null) {
            LoggerFactory.getTraceLogger().info("LauncherUtil", "context is null");
            return tab;
        }
        // Each key falls back to its own default, so the returned WidgetGroup is non-null whenever
        // context is non-null, even before saveCurrentLorrezoTab has run.
        SharedPreferences sp = context.getSharedPreferences("launcherTab", Context.MODE_PRIVATE);
        String tabId = sp.getString(O2OTAB_ID, "20000238");
        String bundleName = sp.getString(O2OTAB_BUNDLE_NAME, "android-phone-wallet-o2ohome");
        String className = sp.getString(O2OTAB_CLASS, "com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup");
        tab = new WidgetGroup(tabId, bundleName, className, "false");
        return tab;
    }

    //获取当前手机系统桌面的包名(默认桌面)
    public static String getCurrentLauncherPackageName(Context context) {
        String name = "";
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // With flags 0 resolveActivity returns the default home activity, or the system resolver
        // in package android when several homes exist and none is the default.
        ResolveInfo res = context.getPackageManager().resolveActivity(intent, 0);
        if (res == null || res.activityInfo == null) {
            // should not happen. A home is always installed, isn't it?
        } else {
            if (res.activityInfo.packageName.equals("android")) {
                // 有多个桌面程序存在，且未指定默认项时，返回空字符串.
            } else {
                name = res.activityInfo.packageName;
            }
        }
        return name;
    }

    public static String getThirdAuthorityFromPermission(Context context, String permission) {
        String thirdAuthority = "";
        if (TextUtils.isEmpty(permission)) {
            return thirdAuthority;
        }
        List<PackageInfo> packinfos = null;
        try {
            // Scans every installed package's providers; the first provider whose read or write
            // permission equals the given one and whose authority contains .launcher.settings
            // wins.
            packinfos = context.getPackageManager().getInstalledPackages(
                    PackageManager.GET_PROVIDERS);
            if (packinfos == null) {
                return thirdAuthority;
            }
            Iterator<PackageInfo> it = packinfos.iterator();
            while (it.hasNext()) {
                PackageInfo pkg = it.next();
                ProviderInfo[] providers = pkg.providers;
                if (providers == null) {
                    continue;
                }
                ProviderInfo provider = null;
                for (int j = 0, N = providers.length; j < N; j++) {
                    provider = providers[j];
                    if (!(permission.equals(provider.readPermission) || permission.equals(provider.writePermission))) {
                        continue;
                    }
                    // 只接受authority包含.launcher.settings的provider
                    if (!TextUtils.isEmpty(provider.authority)) {
                        if (provider.authority.contains(".launcher.settings")) {
                            thirdAuthority = provider.authority;
                            return thirdAuthority;
                        }

                    }
                }

            }
        } catch (Exception e) {
            // Any exception while listing or scanning yields the empty string, the same as no
            // match.
            return thirdAuthority;
        }

        return thirdAuthority;
    }

    public static boolean isShortCutExist(Context ctx, String name) {
        // A null context or empty name answers false without querying.
        if (ctx == null || TextUtils.isEmpty(name))
            return false;

        // getAuthorityFromPermission returns a non-empty URI, so the lookup normally runs only on
        // the first call.
        if (TextUtils.isEmpty(AUTHORITY)) {
            AUTHORITY = getAuthorityFromPermission(ctx);
        }

        ContentResolver cr = ctx.getContentResolver();
        if (TextUtils.isEmpty(AUTHORITY))
            return false;

        boolean result = false;
        Cursor c = null;
        try {
            // Selects rows whose title equals name, passed as a selection argument; any row means
            // the shortcut exists.
            Uri uri = Uri.parse(AUTHORITY);
            StringBuilder sb = new StringBuilder();
            sb.append("title").append("=?");
            c = cr.query(uri, new String[] {
                    "title", "iconResource"
            }, sb.toString(), new String[] {
                    name
            }, null);
            if (c != null && c.getCount() > 0) {
                result = true;
            }
            if (c != null && !c.isClosed()) {
                c.close();
            }
        } catch (Exception ex) {
            ex.getMessage();
        } finally {
            // The finally block closes the cursor when the query or count threw; any exception
            // leaves result false.
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return result;
    }

    public static void saveCurrentLorrezoTab(Context context, String tabId, String bundleName, String className){
        if(context == null) {
            LoggerFactory.getTraceLogger().info("LauncherUtil", "context is null");
            return;
        }
        LoggerFactory.getTraceLogger().info("LauncherUtil", "saveCurrentLorrezoTab");
        // Writes under the same three keys that getCurrentLorrezoTab reads.
        SharedPreferences sp = context.getSharedPreferences("launcherTab", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(O2OTAB_ID, tabId);
        edit.putString(O2OTAB_BUNDLE_NAME,bundleName);
        edit.putString(O2OTAB_CLASS,className);
        // apply writes asynchronously. A null value removes its key, so getCurrentLorrezoTab falls
        // back to that key's default.
        edit.apply();
    }
}
