/*
 * Applies the gesture result after the user turns on the main switch. Success sets the appear mode
 * to "convenient", marks the switch on, enables the adapter footer and rebuilds the list from the
 * stored black-mode config. Failure marks the switch off, clears the need-auth flag and calls
 * onConvenientModeOff. In both cases the state is copied to the adapter's switchItem and userInfo
 * is persisted through accountService2, so a failed check also saves userInfo.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.framework.service.ext.security.GestureCallBack;
import com.alipay.mobile.security.gesture.data.ConfigItemData;
import com.alipay.mobile.security.gesture.data.ConvenientMode;
import com.alipay.mobile.security.gesture.service.GestureModeHelper;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;

/**
 * 启用手势开关的回调类
 */
final class OpenModeCallback implements GestureCallBack {
    final ModeSwitchListener owner;
    final ConfigItemData item;

    OpenModeCallback(ModeSwitchListener owner,
                     ConfigItemData item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onGestureResult(boolean isCorrect) {
        if (isCorrect) {
            owner.activity.userInfo.setGestureAppearMode("convenient");
            item.on = Integer.valueOf(1);
            GestureConvenientModeActivity giActivity = owner.activity;
            // Set before showConvenientModes so that the count for the rebuilt list includes the
            // footer row.
            giActivity.adapter.showFooter = true;
            // 获取存储的手势开关配置数据
            String userId = owner.activity.userId;
            ConvenientMode convenientMode = owner.config.getBlackMode(userId);
            // 更新手势开关配置项显示
            owner.activity.showConvenientModes(convenientMode);

        } else {// 手势验证失败也更新item的显示状态

            item.on = Integer.valueOf(0);
            GestureDataCenter.getInstance().setNeedAuthGesture(false);
            GestureModeHelper.onConvenientModeOff(owner.activity.userId, owner.activity);

            owner.activity.adapter.notifyDataSetChanged();
        }
        // Runs for both outcomes. getCount reads switchItem.on, so this choice decides between
        // three rows and the full list.
        owner.activity.adapter.switchItem.on = item.on;
        owner.activity.adapter.notifyDataSetChanged();
        owner.activity.accountService2.addUserInfo(owner.activity.userInfo);
    }
}
