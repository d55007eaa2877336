package com.alipay.mobilesecurity.biz.gw.service.biometric;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;
import com.alipay.mobilesecurity.core.model.biometric.BiometricCloseResp;
import com.alipay.mobilesecurity.core.model.biometric.BiometricOperateReq;
import com.alipay.mobilesecurity.core.model.biometric.BiometricOperateResp;
import com.alipay.mobilesecurity.core.model.biometric.BiometricRegisterReq;
import com.alipay.mobilesecurity.core.model.biometric.BiometricStatusResp;

/**
 * 生物识别
 * 
 */
public interface BiometricManagerFacade {
    /**
     * 获取注册签名挑战串
     * 
     * @param req
     *            BiometricOperateReq
     */
    @OperationType("alipay.mobile.security.biometric.getBiometricRegRequest")
    public BiometricOperateResp getBiometricRegRequest(
            BiometricOperateReq req);

    /**
     * 生物识别注册
     * 
     * @param req
     *            BiometricRegisterReq
     */
    @OperationType("alipay.mobile.security.biometric.registerBiometric")
    public MobileSecurityResult registerBiometric(BiometricRegisterReq req);

    /**
     * 关闭生物识别
     * 
     * @param req
     *            BiometricOperateReq
     * @return BiometricCloseResp
     */
    @OperationType("alipay.mobile.security.biometric.closeBiometric")
    public BiometricCloseResp closeBiometric(BiometricOperateReq req);

    /**
     * 查询是否开启生物识别服务
     */
    @OperationType("alipay.mobile.security.biometric.getBiometricStatus")
    public BiometricStatusResp getBiometricStatus(BiometricOperateReq req);

}
