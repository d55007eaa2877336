/*
 * Routes switch toggles from the convenient-mode list. Position 1 is the main switch: turning it
 * on or off first calls gestureService.verifyGesture with an OpenModeCallback or a
 * CloseModeCallback, and those apply the change once the result arrives. For the other rows,
 * turning on takes effect at once, setting on to 1 and saving the item, while turning off waits
 * for a BlackModeCloseCallback. Each branch logs its behavior event when the request is made, not
 * after the gesture succeeds. The activity and config fields are read by those callbacks.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.framework.service.ext.security.GestureCallBack;
import com.alipay.mobile.security.gesture.data.ConfigItemData;
import com.alipay.mobile.security.gesture.service.GestureConfigImpl;

/**
 * 手势图案开关状态改变的监听器实现
 */
final class ModeSwitchListener implements ModeChangeListener {
    final GestureConvenientModeActivity activity;
    final GestureConfigImpl config;

    ModeSwitchListener(GestureConvenientModeActivity activity, GestureConfigImpl config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public final void onSwitchChanged(boolean isSwitchToOn,
                                      int posInList, ConfigItemData cid) {

        new StringBuilder("switch isSwitchToOn:").append(isSwitchToOn).append(" posInList:").append(posInList)
            .append(" cid.name:").append(cid.name);
        if (posInList == 1) { // 启用手势开关
            if (isSwitchToOn) {
                // 先验证手势
                GestureCallBack gcb = new OpenModeCallback(this, cid);
                activity.gestureService.verifyGesture(false, gcb);
                GestureConvenientModeActivity.logBehavior(activity, "MM-1225-2", "20000169", "bxmsc", "OPEN", "");
            } else {
                GestureCallBack gcb = new CloseModeCallback(this, cid);
                activity.gestureService.verifyGesture(false, gcb);
                GestureConvenientModeActivity.logBehavior(activity, "MM-1225-2", "20000169", "bxmsc", "CLOSE", "");
            }

        } else {// 列表中其他配置项的开关
            // Enabling an item needs no gesture check. Only disabling one is guarded by a gesture.
            if (isSwitchToOn) {
                cid.on = Integer.valueOf(1);
                config.saveUserBlackModeConfigItem(activity.userId, cid);

                GestureConvenientModeActivity.logBehavior(activity, "MM-1225-3", "20000169", "cbxmsc", "OPEN", cid.name);
            } else {
                // 关闭前先验证手势
                GestureCallBack gcb = new BlackModeCloseCallback(this, cid);
                activity.gestureService.verifyGesture(false, gcb);

                GestureConvenientModeActivity.logBehavior(activity, "MM-1225-3", "20000169", "cbxmsc", "CLOSE", cid.name);
            }
        }
    }

}
