/*
 * Handles the result of the gesture check that ModeSwitchListener asks for before it turns off a
 * config item other than the main switch. On success the item is set off and saved for the current
 * user, and the whole list is rebuilt from the stored config. The save runs before getBlackMode,
 * so the rebuild comes after the write. On failure the item is set back on and the list is
 * redrawn, so the switch visibly returns to its old state.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.framework.service.ext.security.GestureCallBack;
import com.alipay.mobile.security.gesture.data.ConfigItemData;
import com.alipay.mobile.security.gesture.data.ConvenientMode;

/**
 * 配置项开关关闭时验证手势后的回调
 */
final class BlackModeCloseCallback implements GestureCallBack {
    final ModeSwitchListener owner;
    final ConfigItemData item;

    BlackModeCloseCallback(ModeSwitchListener owner,
                           ConfigItemData item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onGestureResult(boolean isCorrect) {
        if (isCorrect) {
            new StringBuilder("onGestureResult sub be bcid name:").append(item.name).append(" cid on:").append(item.on);
            item.on = Integer.valueOf(0);
            new StringBuilder("onGestureResult sub af cid name:").append(item.name).append(" cid on:").append(item.on);
            // 存储配置内容
            owner.config.saveUserBlackModeConfigItem(owner.activity.userId, item);
            // 获取存储的手势开关配置数据
            ConvenientMode convenientMode = owner.config.getBlackMode(owner.activity.userId);
            // 更新手势开关配置项显示
            owner.activity.showConvenientModes(convenientMode);
        } else {
            // Failure writes nothing to storage. Only the in-memory flag and the view are
            // restored.
            item.on = Integer.valueOf(1);
            owner.activity.adapter.notifyDataSetChanged();
        }
    }

}
