/*
 * Abstract control interface for a long-lived connection. Subclasses must implement init, leave,
 * resume, login and finish handling, while start, start-on-resume, stop and uplink do nothing
 * unless overridden. setUserInfo stores the user in UserInfoStore, and the overrides shown call it
 * before forwarding the user elsewhere.
 */
package com.alipay.mobile.rome.syncservice.control;

import android.content.Intent;

import com.alipay.mobile.rome.syncservice.config.UserInfoStore;

public abstract class ControlCenter {
    /**
     * 初始化
     */
    public abstract void init();

    /**
     * 实现onUserLeaveHint时，长连接处理
     */
    public abstract void doUserLeaveHint();

    /**
     * 实现onResume时，长连接处理
     */
    public abstract boolean doResume();

    /**
     * 开始连接
     */
    public void doStartLink() {
    }

    /**
     * onResume时开始连接
     */
    public void doStartLinkOnResume() {
    }

    /**
     * 登录时主动连接长连接
     */
    public abstract void doLogin();

    /**
     * 停止连接
     */
    public void doStopLink() {
    }

    /**
     * 设置用户信息
     */
    public void setUserInfo(String userId, String userName) {
        // Both values are stored as given, with no null or empty check.
        UserInfoStore.setUserId(userId);
        UserInfoStore.setUserName(userName);
    }

    /**
     * 结束长连接
     */
    public abstract void finish();

    /**
     * 上行
     */
    public void doUplinkData(Intent intent) {
    }
}
