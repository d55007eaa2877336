package com.alipay.mobile.verifyidentity.alipay.service;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.callback.VerifyIdentityListener;
import com.alipay.mobile.verifyidentity.dataprovider.AppDataProvider;

import java.util.Map;

/**
 * Abstract external service. Callers look up the implementation with getExtServiceByInterface
 * using this class name, as VIPreLoadBioTrigger does, so moving or renaming the class changes that
 * lookup key.
 */
public abstract class VerifyIdentityService extends ExternalService {

    public VerifyIdentityService() {
        // Boolean.FALSE unboxes to false, so this branch never runs; it only keeps a reference to
        // ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 发起验证身份请求，回调为VerifyIdentityListener接口类的实现
     *
     * @param bizId                 业务随机流水，string的uuid,string
     * @param bizCode               业务code,string
     * @param initParams            初始化参数，Bundle
     * @param callback              校验结果，VerifyIdentityListener
     *
     * @return 无
     */
    public abstract void startVerifyByToken(String bizId, String bizCode, Bundle initParams, VerifyIdentityListener callback);

    /**
     * 发起验证身份请求
     * 回调为VIListenerByVerifyId接口类的实现
     *
     * @param appId          产品的APPID
     * @param bizId          标定此次检测请求的UUID
     * @param verifyId       校验id
     * @param initParams     扩展字段
     * @param callback       结果回调
     * @return 无
     */
    public abstract void startVerifyByVerifyId(String appId, String bizId, String verifyId, Bundle initParams, VIListenerByVerifyId callback);

    /**
     * 发起标准化校验
     * 回调为VIListenerByVerifyId接口类的实现
     *
     * @param appId          产品的APPID
     * @param bizId          标定此次检测请求的UUID
     * @param token          校验token
     * @param initParams     扩展字段
     * @param callback       结果回调
     * @return 无
     */
    public abstract void unifiedStartByVerifyId(String appId, String bizId, String token, Bundle initParams, VIListenerByVerifyId callback);

    /**
     * 发起验证身份请求，回调为VIListenerByVerifyId接口类的实现
     *
     * @param appId          产品的APPID
     * @param bizId          标定此次检测请求的UUID
     * @param entityId       标定用户id
     * @param verifyId       校验id
     * @param initParams     扩展字段
     * @param callback       结果回调
     * @param authCodes      此参数可选
     * @return 无
     */
    public abstract void fastVerifyWithInitRequest(String appId, String bizId, String entityId, String verifyId, Bundle initParams, VIListenerByVerifyId callback, String authCodes);

    /**
     * Module-based counterpart of fastVerifyWithInitRequest. Here appEntityID comes before bizId,
     * unlike the other entry points, so positional callers must keep that order.
     */
    public abstract void fastVerifyWithModuleRequest(String appId, String appEntityID, String bizId,
                                                     String moduleName,
                                                     String ftoken, Bundle initParams,
                                                     VIListenerByVerifyId callback, String authCodes);

    public abstract void setAppDataProvider(AppDataProvider appDataProvider);

    public abstract AppDataProvider getAppDataProvider();

    public abstract String getCertSN(String productId);

    /**
     * VIPreLoadBioTrigger calls this on a background thread with a bundle holding "doPreLoad" set
     * to true, and ignores the returned Map.
     */
    public abstract Map preInit(Bundle preInfoBundle);
}
