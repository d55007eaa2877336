/*
 * Handles taps on the category list. It throttles rapid taps, reports the tapped OfficialTypeInfo
 * to the fragment's selection callback, and writes a click log entry carrying the category and the
 * row position.
 */
package com.alipay.mobile.publicadd.ui;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.LogEntry;
import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.PublicLogAgent;
import com.alipay.publicexprod.core.client.model.OfficialTypeInfo;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Holds the time in milliseconds of the last accepted tap; starting at 0 lets the first tap
     * through.
     */
    private long lastClickTime;
    final CategoryListFragment outer;

    CategoryItemClickListener(CategoryListFragment fragment) {
        this.outer = fragment;
        this.lastClickTime = 0L;
    }

    public final void onItemClick(AdapterView parent,
             View view,
            int position,
             long id) {
        long now = System.currentTimeMillis();
        // ignore clicks that come within a second of the previous one
        if(now - this.lastClickTime >= 1000L) {
            // Only accepted taps reset the timer. A tap 500 ms after one at 0 is dropped, and one
            // at 1000 ms passes.
            this.lastClickTime = now;
            Object item = this.outer.adapter.getItem(position);
            // A missing callback, or a row that is not an OfficialTypeInfo, leaves the tap with no
            // effect beyond the timer update.
            if(this.outer.callback != null && item instanceof OfficialTypeInfo) {
                OfficialTypeInfo info = (OfficialTypeInfo)item;
                CategorySelectionCallback selectionCallback = this.outer.callback;
                String serviceCode = this.outer.serviceCode;
                String secondType = info.secondOfficialType;
                String name;
                // A null name reaches the callback as an empty string, so listeners never get null
                // here.
                if(info.name == null) {
                    name = "";
                } else {
                    name = info.name;
                }

                selectionCallback.onCategorySelected(serviceCode, secondType, name);
                String loggedType = info.secondOfficialType;
                String positionText = String.valueOf(position);
                LogEntry entry = new LogEntry("UC-SERVICE-24", "clicked", "public", "publicSearchView", "subCategoryList", "seeCategory" + loggedType, "");
                entry.category = loggedType;
                entry.position = positionText;
                PublicLogAgent.writeLog(entry);
            }

        }
    }
}
