/*
 * Handles the gesture check that ModeSwitchListener asks for before it turns off the main switch
 * at list position 1. On success it marks the switch off, clears the need-auth flag, sets the
 * user's appear mode to "normal" and calls onConvenientModeOff. It then removes the user's stored
 * gesture data, empties the adapter's items and persists userInfo through accountService2. On
 * failure the switch is set back on in both the item and the adapter's switchItem, and the list is
 * redrawn.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.framework.service.ext.security.GestureCallBack;
import com.alipay.mobile.security.gesture.data.ConfigItemData;
import com.alipay.mobile.security.gesture.service.GestureModeHelper;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关闭手势开关的回调类
 */
final class CloseModeCallback implements GestureCallBack {
    final ModeSwitchListener owner;
    final ConfigItemData item;

    CloseModeCallback(ModeSwitchListener owner,
                      ConfigItemData item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onGestureResult(boolean isCorrect) {
        if (isCorrect) {
            item.on = Integer.valueOf(0);
            GestureDataCenter.getInstance().setNeedAuthGesture(false);
            owner.activity.userInfo.setGestureAppearMode("normal");

            GestureModeHelper.onConvenientModeOff(owner.activity.userId, owner.activity);

            owner.config.removeUserGestureData(owner.activity.userId);
            // ConvenientModeAdapter.getCount reads switchItem.on, so with it at 0 the list shrinks
            // to its three fixed rows.
            owner.activity.adapter.switchItem.on = item.on;
            List<ConfigItemData> items = new ArrayList<ConfigItemData>();
            items.clear();
            // setItems posts the change through runOnUiThread, so the emptied list may appear
            // after this call returns.
            owner.activity.adapter.setItems(items);
            // 存储配置内容
            owner.activity.accountService2.addUserInfo(owner.activity.userInfo);
        } else {
            // 更新手势开关item的状态为开的状态
            item.on = Integer.valueOf(1);
            owner.activity.adapter.switchItem.on = item.on;
            owner.activity.adapter.notifyDataSetChanged();
        }
    }
}
