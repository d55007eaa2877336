package com.alipay.mobile.rome.syncsdk.zlink2;

import com.alipay.mobile.rome.syncsdk.ICommonCallback;
import com.alipay.mobile.rome.syncsdk.connection.LinkState;

import java.util.Map;

/**
 * 长链自定义回调接口
 */
public interface ILongLinkCallBack2 extends ICommonCallback{
    /**
     * link 通道正常 
     */
    void onLinkOk();
    
    /**
     * 短连降级
     */
    void openShortLinkMode();
    
    /**
     * 处理有sessionid push 和业务 同步下行 
     * @param bytesReceived
     * @param sessionId
     */
    void processPacketSync(byte[] bytesReceived,String sessionId);
    /**
     * 处理无 pushmsg 业务直接下行
     * @param bytesReceived
     */
    void processPacketSyncDirect(byte[] bytesReceived);
    
    /**
     * 收集初始merge包 
     */
    Map collectInitMergeInfo();
    
    /**
     * 更老的版本调用方式
     */
    void collectOldVersion(Map headers );
    
    /**
     * Link 状态 
     * @param linkState
     */
    void onLinkState(LinkState linkState);
    
    /**
     * 在线开关回调
     * @param switchOn
     */
    void dynamicBizConfigSwitchChanged(boolean switchOn);
}
