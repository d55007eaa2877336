/*
 * Abstract service contract for advertisement spaces, built on UniResultActionService. Subclasses
 * report exposure and click feedback for a space code, look up a SpaceInfo and its priority, and
 * remove a space. They also register callbacks that receive single-space info for one space id,
 * for one id plus an extra map, or for a list of ids. The onCreate and onDestroy hooks are
 * overridden as empty, so subclasses need not implement them and no state is set up or released
 * here.
 */
package com.alipay.android.phone.o2o.o2ocommon.services;

import android.os.Bundle;

import com.alipay.android.app.birdnest.api.UniResultActionService;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.List;
import java.util.Map;

public abstract class O2OAdvertMaskService extends UniResultActionService {
    /**
     * Log tag shared with subclasses; being protected, it is visible only to this class, its
     * subclasses and its package.
     */
    protected static final String TAG               = "O2OAdvertMaskService";
    
    /**
     * Public string constants exposed to other code; this class does not read them itself.
     */
    public static final String O2O_MASK_IMAGE = "O2OMaskImage";
    public static final String O2O_MASK_JUMP = "O2OMaskJump";

    /**
     * Key name for an ad code, kept protected so subclasses can use the same key.
     */
    protected static final String KEY_AD_CODE       = "adCode";

    /**
     * Left empty, so creating the service does no setup; subclasses may override it when they need
     * some.
     */
    @Override
    protected void onCreate(Bundle bundle) {

    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }
    
    /**
     * 展位曝光反馈
     * @param spaceCode
     * @param extInfo
     */
    public abstract void feedbackShow(String spaceCode, String extInfo);

    /**
     * 展位点击反馈
     * @param spaceCode
     * @param extInfo
     */
    public abstract void feedbackClick(String spaceCode, String extInfo);

    /**
     * 获取广告详细信息
     * @param spaceId
     * @return
     */
    public abstract SpaceInfo getSpaceInfo(String spaceId);
    
    /**
     * 获取广告优先级
     * @param info
     * @return
     */
    public abstract int getSpacePriority(SpaceInfo info);
    
    /**
     * 删除指定广告位
     * @param spaceId
     */
    public abstract void removeSpaceCode(String spaceId);
    
    /**
     * 注册获取广告位信息监听器
     * @param spaceId
     * @param listener
     */
    public abstract void register(final String spaceId, IAdGetSingleSpaceInfoCallBack listener);
    
    /**
     * 注册获取广告位信息监听器
     * @param spaceId
     * @param advertMap
     * @param listener
     */
    public abstract void register(final String spaceId,
                                  final Map advertMap,
                                  IAdGetSingleSpaceInfoCallBack listener);
    
    /**
     * 注册获取广告位信息监听器(批量)
     * @param spaceIdLst
     * @param m
     * @param listener
     */
    public abstract void registerBatch(final List spaceIdLst,
                                       final Map m,
                                       IAdGetSingleSpaceInfoCallBack listener);

}
