package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi;

import android.bluetooth.BluetoothDevice;

import com.alipay.security.mobile.module.bracelet.lib.profile.IAliAuthProfile;

/**
 * 手环连接类
 *
 */
public interface IBraceletConnector {

    /**
     * 初始化，新建设备连接实例
     */
    void init(BluetoothDevice device);

    /**
     * 连接
     */
    void connect();

    /**
     * 断开连接
     */
    void disconnect();

    /**
     * 待连接状态返回
     * @param timeout 超时时间
     */
    boolean waitForConnected(int timeout);

    /**
     * 获得对端手环设备类
     */
    IAliAuthProfile getPeripheral();
}
