/*
 * Handles a tap in a list dialog of map options. The tapped index picks an entry from the shared
 * item list. Only one fixed display name starts navigation to the stored coordinates and place
 * name.
 */
package com.alipay.mobile.beehive.util;

import android.content.Context;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;

import java.util.ArrayList;

final class NaviMenuClickListener implements AUListDialog.OnItemClickListener {
    final ArrayList items;
    final Context context;
    final double latitude;
    final double longitude;
    final String poiName;

    NaviMenuClickListener(ArrayList arrayList, Context context, double d, double d2, String str) {
        items = arrayList;
        this.context = context;
        latitude = d;
        longitude = d2;
        poiName = str;
    }

    @Override
    public final void onItemClick(int i) {
        // The index must lie inside items, or get throws; any other name does nothing.
        PopMenuItem item = (PopMenuItem) items.get(i);
        if (item.getName().equals("高德地图")) {
            MapUtil.startNaviApp(context, MapUtil.packagename_autoNavi, latitude, longitude, poiName);
        }
    }
}
