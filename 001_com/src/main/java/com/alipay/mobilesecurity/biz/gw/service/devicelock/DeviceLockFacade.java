package com.alipay.mobilesecurity.biz.gw.service.devicelock;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;
import com.alipay.mobilesecurity.core.model.devicelock.DeviceLockOperateResult;
import com.alipay.mobilesecurity.core.model.devicelock.DeviceLockReq;
import com.alipay.mobilesecurity.core.model.devicelock.DeviceLockWithPassReq;

/**
 * 设备锁接口定义
 * 
 */
public interface DeviceLockFacade {

    /**
     * 开启设备锁
     * 
     * @param req
     *        DeviceLockReq
     * @return DeviceLockOperateResult
     */
    @OperationType("alipay.mobile.security.deviceLock.openDeviceLock")
    public DeviceLockOperateResult openDeviceLock(DeviceLockReq req);

    /**
     * 预关闭设备锁
     * 
     * @param req
     *        DeviceLockReq
     * @return MobileSecurityResult
     */
    @OperationType("alipay.mobile.security.deviceLock.preCloseDeviceLock")
    public MobileSecurityResult preCloseDeviceLock(DeviceLockReq req);

    /**
     * 关闭设备锁
     * 
     * @param req
     *        DeviceLockWithPassReq
     * @return DeviceLockOperateResult
     */
    @OperationType("alipay.mobile.security.deviceLock.closeDeviceLock")
    public DeviceLockOperateResult closeDeviceLock(DeviceLockWithPassReq req);

    /**
     * 获取设备锁配置
     * 
     * @param req
     *        DeviceLockReq
     * @return DeviceLockOperateResult
     */
    @OperationType("alipay.mobile.security.deviceLock.getDeviceLockConfig")
    public DeviceLockOperateResult getDeviceLockCofig(DeviceLockReq req);

}
