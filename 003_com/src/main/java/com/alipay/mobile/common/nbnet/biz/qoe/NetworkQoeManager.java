/*
 * Declares the contract for reading the device's traffic state and the change since an earlier
 * snapshot, and for keeping a network quality-of-experience state that is updated after each
 * transfer and mapped to a level. Implementations decide the state values. The only code here is
 * the VERIFIER_CLASS constant and its static helper.
 */
package com.alipay.mobile.common.nbnet.biz.qoe;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.transport.monitor.DeviceTrafficStateInfo;
import com.alipay.mobile.common.transport.monitor.DeviceTrafficStateInfo.DeviceTrafficStateInfoDelta;

/**
 * 一旦实现了某优化方案，应在此添加方法用于获取当前网络级别识别是否满足优化条件，以做相应的优化处理
 *
 */
public interface NetworkQoeManager {

    // Only references ClassVerifier; the branch that returns it is never taken.
    Class VERIFIER_CLASS = resolveVerifierClass();

    /**
     * This runs once, when the interface is initialized, because the VERIFIER_CLASS constant is
     * set from its result.
     */
    static Class resolveVerifierClass() {
        Class verifierClass;
        if (Boolean.TRUE) {
            verifierClass = String.class;
        } else {
            verifierClass = ClassVerifier.class;
        }
        return verifierClass;
    }

    /**
     * 获取当前设备流量状态信息
     */
    DeviceTrafficStateInfo getTrafficState();

    /**
     *@return DeviceTrafficStateInfoDelta  当前流量
     */
    DeviceTrafficStateInfoDelta getTrafficDelta(DeviceTrafficStateInfo lastTrafficStateInfo);

    /**
     * 更新QoeState状态，上一次传输时间为传递时间
     */
    void setTrafficTime(long reqTime);

    /**
     * 一次传输后更新QoeState状态
     */
    int setQoeState(int qoeState);

    /**
     * 获取QoeLevel级别
     */
    int getQoeLevel(int qoeState);

    /**
     * 获取QoeState
     * @return QoeState 状态
     */
    int getQoeState();
}
