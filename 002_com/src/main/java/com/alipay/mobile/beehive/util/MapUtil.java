package com.alipay.mobile.beehive.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;

import java.util.ArrayList;

/**
 * Map helpers: the navigation apps a place can be handed to.
 */
public class MapUtil {
    private static final String TAG = "MapUtil";
    /** Package of the navigation app that the action dialog offers. */
    public static final String packagename_autoNavi = "com.autonavi.minimap";
    /** Name of that app in the action dialog; NaviMenuClickListener matches on it. */
    private static final String NAME_AUTONAVI = "高德地图";

    /**
     * Lists the installed navigation apps in a dialog; the one picked navigates to the place.
     * Nothing shows when none is installed.
     */
    public static void popupActionDialog(Context context, double longitude, double latitude, String poiName) {
        ArrayList items = new ArrayList();
        if (isInstalled(context, packagename_autoNavi)) {
            items.add(new PopMenuItem(NAME_AUTONAVI));
        }
        if (items.isEmpty()) {
            Logger.w(TAG, "no navigation app installed");
            return;
        }
        AUListDialog dialog = new AUListDialog(items, context);
        dialog.setOnItemClickListener(new NaviMenuClickListener(items, context, latitude, longitude, poiName));
        dialog.show();
    }

    /**
     * Starts the navigation app packageName with the place as destination.
     */
    public static void startNaviApp(Context context, String packageName, double latitude, double longitude, String poiName) {
        StringBuilder uri = new StringBuilder("androidamap://navi?sourceApplication=")
                .append(Uri.encode(context.getPackageName()));
        if (poiName != null) {
            uri.append("&poiname=").append(Uri.encode(poiName));
        }
        uri.append("&lat=").append(latitude).append("&lon=").append(longitude).append("&dev=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.w(TAG, e);
        }
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
