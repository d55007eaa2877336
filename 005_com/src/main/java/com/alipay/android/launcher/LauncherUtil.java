/*
 * Checks whether the home screen already has a shortcut with a given title by querying the
 * launcher's settings content provider. The provider authority is looked up in a set order. First,
 * installed packages are scanned for a provider guarded by the generic launcher READ_SETTINGS
 * permission. Next, they are scanned for one guarded by a permission built from the current home
 * app's package. Last, a fixed authority is chosen by API level. The resulting favorites URI is
 * cached in a static field, so later checks skip the package scan.
 */
package com.alipay.android.launcher;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

/**
 * Launcher相关的工具类
 * 
 */
public class LauncherUtil {

    /**
     * Holds the full favorites content URI, not a bare authority. Because
     * getAuthorityFromPermission always returns a non-empty string, this is filled on the first
     * call with valid arguments and then reused.
     */
    private static String AUTHORITY = null;

    /*
     * Api_level < 8
     */
    private static final String LAUNCHER_AUTHORITY = "com.android.launcher.settings";

    /*
     * 8 <= Api_level < 19
     */
    private static final String LAUNCHER_AUTHORITY_2 = "com.android.launcher2.settings";

    /* 
     * Api_level >= 19
     */
    private static final String LAUNCHER_AUTHORITY_3 = "com.android.launcher3.settings";

    /**
     * Returns true only when at least one favorites row has exactly this title. A null context or
     * an empty title gives false without touching the provider, and any query exception is
     * swallowed and also gives false.
     */
    public static boolean isShortCutExist(Context cntext, String title) {

        boolean isInstallShortCut = false;

        if (cntext == null || TextUtils.isEmpty(title)) {
            return isInstallShortCut;
        }

        if (TextUtils.isEmpty(AUTHORITY)) {
            AUTHORITY = getAuthorityFromPermission(cntext);
        }

        ContentResolver cr = cntext.getContentResolver();
        if (TextUtils.isEmpty(AUTHORITY)) {
            return false;
        }
        //这里查询是否存在有相同title的记录
        Cursor c = null;
        try {
            // Only the row count matters here; the projected columns are never read.
            c = cr.query(Uri.parse(AUTHORITY), new String[] { "title", "iconResource" }, "title=?",
                new String[] { title }, null);
            if (null != c && c.getCount() > 0) {
                isInstallShortCut = true;
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            try {
                // Closing in finally releases the cursor even when the query or getCount throws.
                if (null != c && !c.isClosed()) {
                    c.close();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        return isInstallShortCut;
    }

    public static String getAuthorityFromPermission(Context context) { // 动态获取
        String authority = getAuthorityFromPermissionDefault(context);
        if (authority == null || authority.trim().equals("")) {
            // If no home app resolves, the package name is "". The permission then becomes
            // ".permission.READ_SETTINGS" and can match only a provider declaring exactly that
            // string.
            authority = getThirdAuthorityFromPermission(context, getCurrentLauncherPackageName(context)
                + ".permission.READ_SETTINGS");
        }
        if (TextUtils.isEmpty(authority)) {
            // API levels map as follows: below 8 uses the first authority, 8 through 18 use
            // launcher2, and 19 and up use launcher3.
            if (Build.VERSION.SDK_INT < 8) {
                authority = LAUNCHER_AUTHORITY;
            } else if (Build.VERSION.SDK_INT < 19) {
                authority = LAUNCHER_AUTHORITY_2;
            } else {
                authority = LAUNCHER_AUTHORITY_3;
            }
        }
        return "content://" + authority + "/favorites?notify=true";
    }

    /**
     * Resolves the default activity for a HOME intent. It returns "" when nothing resolves, or
     * when the result belongs to the system "android" package, which is what resolution gives when
     * no default home app is set and the chooser would appear.
     */
    public static String getCurrentLauncherPackageName(Context context) {
        String packageName = "";
        String launcherPackage = "";

        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        PackageManager pm = context.getPackageManager();
        ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
        if (resolveInfo == null || resolveInfo.activityInfo == null) {
            return launcherPackage;
        }
        if (resolveInfo.activityInfo.packageName.equals("android")) {
            packageName = "";
        } else {
            packageName = resolveInfo.activityInfo.packageName;
            packageName = resolveInfo.activityInfo.packageName;
        }
        launcherPackage = packageName;

        return launcherPackage;
    }

    public static String getAuthorityFromPermissionDefault(Context context) { // 动态获取
        return getThirdAuthorityFromPermission(context, "com.android.launcher.permission.READ_SETTINGS");
    }

    /**
     * Walks every installed package's providers and returns the first authority that meets two
     * conditions: it is guarded by the given permission (read or write), and it contains
     * ".launcher.settings". Otherwise it returns "". An exception on a single provider ends the
     * whole scan with "".
     */
    public static String getThirdAuthorityFromPermission(Context context, String permission) {
        if (TextUtils.isEmpty(permission)) {
            return "";
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> packInfos = packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS);
            if (packInfos == null) {
                return "";
            }
            for (PackageInfo info : packInfos) {
                ProviderInfo[] providers = info.providers;
                if (providers != null) {
                    for (ProviderInfo provider : providers) {
                        try {
                            if (permission.equals(provider.readPermission)
                                || permission.equals(provider.writePermission)) {
                                // A provider that shares the permission but lacks the launcher
                                // settings authority is skipped, and the scan goes on to the next
                                // one.
                                if (!TextUtils.isEmpty(provider.authority)
                                    && provider.authority.contains(".launcher.settings")) {
                                    return provider.authority;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
