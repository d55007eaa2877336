/*
 * Dispatches a tap on a menu item. The button at the tapped position is read from menuButtons. An
 * empty actionParam only logs an error with the index and name. A message-type action goes to
 * runMenuActionInBackground, and every other action goes to handleMenuAction. The click is logged
 * in every case.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.pubsvc.app.util.ActionType;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.publiccore.client.pb.ButtonObject;

final class MoreMenusItemClickListener implements AdapterView.OnItemClickListener {
    final MoreMenusActivity activity;

    MoreMenusItemClickListener(MoreMenusActivity moreMenusActivity) {
        this.activity = moreMenusActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ButtonObject buttonObject = (ButtonObject) this.activity.menuButtons.get(position);
        if (TextUtils.isEmpty(buttonObject.actionParam)) {
            LoggerFactory.getTraceLogger().error("PP_MoreMenusActivity", "菜单链接为空, index: " + position + ", name: " + buttonObject.name);
        } else if (ActionType.message.name().equals(buttonObject.actionType)) {
            MoreMenusActivity.runMenuActionInBackground(this.activity, buttonObject);
        } else {
            MoreMenusActivity.handleMenuAction(this.activity, buttonObject);
        }
        // Positions start at zero, so the logged index adds one; the first item logs as 1.
        ChannelTracker.logMenuItemClickAlt(position + 1, this.activity.publicId, buttonObject.name, buttonObject.actionType, buttonObject.actionParam);
    }
}
