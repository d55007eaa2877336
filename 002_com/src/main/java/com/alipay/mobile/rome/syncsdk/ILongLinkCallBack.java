package com.alipay.mobile.rome.syncsdk;

import com.alipay.mobile.rome.syncsdk.connection.LinkState;

/**
 * 长链回调接口: what the link the sync SDK keeps itself tells the sync service, the packets it
 * receives, its state, and the steps of registering the device and binding the user.
 */
public interface ILongLinkCallBack extends ICommonCallback {

    /**
     * 处理同步下行
     */
    void processPacketSync(byte[] data);

    /**
     * 处理业务直接下行
     */
    void onReceiveDirectData(byte[] data);

    /**
     * Link 状态
     */
    void onLinkState(LinkState linkState);

    /**
     * 注册成功
     */
    void onLongLinkRegistered();

    /**
     * 用户绑定成功
     */
    void onLongLinkUserBinded();

    /**
     * 设备绑定成功
     */
    void onLongLinkDeviceBinded();
}
