package com.alipay.android.phone.o2o.o2ocommon.services;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.Map;

/**
 * Both showQuestionEntranceView overloads and the travel-page variant take an
 * ILcDialogDismissListener. That listener is called when the entrance view is hidden. One overload
 * takes an auto flag and a map, the other numeric city and shop ids.
 */
public abstract class O2oLifeCircleService extends ExternalService {
    /**
     * Lifecycle hooks do nothing. Implementations hold any state themselves.
     */
    @Override
    protected void onCreate(Bundle bundle) {

    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    /**
     *
     * @param context 上下文
     * @param isAuto 是否自动展示
     * @param listener  隐藏入口时的回调
     */
    abstract public void showQuestionEntranceView(Activity context, boolean isAuto, ILcDialogDismissListener listener, Map map);

    /**
     * @param context 上下文
     * @param cityCode 城市编码
     * @param shopId 门店Id
     * @param listener 隐藏入口时的回调
     */
    abstract public void showQuestionEntranceView(Activity context, int cityCode, int shopId, ILcDialogDismissListener listener);

    /**
     * 请求数据
     * @param context
     */
    abstract public void requestQuestionPushFlag(Activity context, boolean isAuto);

    /**
     * 隐藏入口view
     */
    abstract public void hiddenQuestionEntranceView();

    /**
     * 旅行页面的展示方法
     * @param se  页面
     * @param listener 当关闭时的回调
     */
    abstract public void showQuestionEntranceViewForTravelPage(Activity se, ILcDialogDismissListener listener);

    /**
     * 请求spaceCode数据
     * @param spaceCode
     * @return
     */
    abstract public SpaceInfo requestQuestionCdpInfo(String spaceCode, IAdGetSingleSpaceInfoCallBack listener);

    abstract public void gotoPublicQuestion(Activity se, boolean isAuto);
}
