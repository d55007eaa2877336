/*
 * Maps a tap on a pop-up menu item to an action on LocationDetailActivity, writing a debug line
 * with the activity's tag before each action.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APPopMenu;

final class LocationMenuClickListener implements APPopMenu.OnItemClickListener {
    final LocationDetailActivity activity;

    LocationMenuClickListener(LocationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int pos) {
        // Positions follow the menu's item order: 0 sends to a friend, 1 navigates, 2 collects.
        // Any other index, such as 3, only writes a debug line.
        switch (pos) {
            case 0:
                LoggerFactory.getTraceLogger().debug(LocationDetailActivity.TAG, "Sent to friend");
                activity.sendToFriend();
                break;
            case 1:
                LoggerFactory.getTraceLogger().debug(LocationDetailActivity.TAG, "Navigation");
                // Navigation reads the activity's naviLatitude, naviLongitude and snippt fields
                // directly, so they must hold values before this item is tapped.
                activity.mapView.startNavigate(activity.naviLatitude, activity.naviLongitude, activity.snippt);
                break;
            case 2:
                LoggerFactory.getTraceLogger().debug(LocationDetailActivity.TAG, "Collection");
                activity.collectLocation();
                break;
            default:
                LoggerFactory.getTraceLogger().debug(LocationDetailActivity.TAG, "default");
                break;
        }
    }
}
