/*
 * Handles taps in the home page's icon menu grid. A MORE_MENU_TAG cell at position 7 opens
 * MoreMenusActivity with the full icon menu as JSON. Any other cell that has an actionParam runs
 * through handleMenuAction and is logged. A cell without an actionParam only writes an error to
 * the trace log.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.publiccore.client.pb.ButtonObject;

import java.util.List;

final class MenuItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final LifeHomeActivity activity;
    final List menuList;
    final String publicId;

    MenuItemClickListener(LifeHomeActivity lifehomeactivity, List list, String s) {
        activity = lifehomeactivity;
        menuList = list;
        publicId = s;
        
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Both conditions must hold: position 7, which is the eighth cell, and the MORE_MENU_TAG
        // icon. A MORE_MENU_TAG cell at any other position goes to the else branch.
        if (i == 7 && TextUtils.equals(((ButtonObject)menuList.get(i)).icon, "MORE_MENU_TAG")) {
            Intent intent = new Intent(activity, MoreMenusActivity.class);
            intent.putExtra("ALL_MENUS_JSON", JSON.toJSONString(activity.homeResult.iconMenuList));
            intent.putExtra("publicId", activity.publicId);
            String s = "MSG_SWITCH";
            boolean flag;
            // A null msgSwitchOn is read as false; the MSG_SWITCH extra is put in both cases.
            if (activity.homeResult.msgSwitchOn != null && activity.homeResult.msgSwitchOn)
                flag = true;
            else
                flag = false;
                intent.putExtra(s, flag);
            activity.mMicroApplicationContext.startActivityForResult(activity.mApp, intent, 2);
            ChannelTracker.logSourcePublicClick(activity.publicId, activity.sourceId);
        } else {
            ButtonObject buttonobject = (ButtonObject)menuList.get(i);
            // A null or empty actionParam skips both the action and the click log. Logged
            // positions are 1-based, so position 0 is logged as 1.
            if (!TextUtils.isEmpty(buttonobject.actionParam)) {
                activity.menuView = view;
                LifeHomeActivity.handleMenuAction(activity, buttonobject, false, publicId);
                ChannelTracker.logMenuItemClickBase(i + 1, activity.publicId, buttonobject.name, buttonobject.actionType, buttonobject.actionParam, activity.sourceId, publicId);
            } else {
                LoggerFactory.getTraceLogger().error("PP_LifeHomeActivity", (new StringBuilder("\u83dc\u5355\u94fe\u63a5\u4e3a\u7a7a, index: ")).append(i).append(", ").append("name: ").append(buttonobject.name).toString());
            }
        }
    }
}
