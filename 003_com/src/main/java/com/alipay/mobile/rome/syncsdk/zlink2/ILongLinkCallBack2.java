package com.alipay.mobile.rome.syncsdk.zlink2;

import com.alipay.mobile.rome.syncsdk.ICommonCallback;
import com.alipay.mobile.rome.syncsdk.LinkStateManager;

import java.util.Map;

/**
 * @description: 新链路回调接口
 */
public interface ILongLinkCallBack2 extends ICommonCallback{

    /**
     * 初始化merge信息
     *
     * @return
     */
    Map collectInitMergeInfo();

    /**
     * 收集之前长连版本信息
     *
     * @param map
     */
    void collectOldVersion(Map map);

    /**
     * 动态开关切换监听
     *
     * @param bizConfig
     */
    void dynamicBizConfigSwitchChanged(boolean bizConfig);

    /**
     * Receives each link state that LongLinkManager2.onLinkState forwards, connecting or connected
     * alike, while onLinkOk is only called on the edges AmnetCallbackImpl picks out.
     */
    void onLinkState(LinkStateManager.LinkState state);
    /**
     * 连接
     */
    void onLinkOk();
    /**
     * 开启短连接模式
     */
    void openShortLinkMode();
    /**
     * 处理数据下发 正驱模式
     * @param data
     */
    void processPacketSync(byte[] data);

    /**
     * 处理数据下发 直驱模式
     * @param data
     */
    void processPacketSyncDirect(byte[] data);
}
