package com.alipay.mobilewealth.biz.service.gw.api.common;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.common.QueryChannelInfoReq;
import com.alipay.mobilewealth.biz.service.gw.request.common.QueryRecommendChannelInfoReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.QueryChannelInfoResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.QueryRecommendChannelInfoResult;

/**
 * 移动端渠道相关服务
 * 
 */
public interface MobileChannelManager {

    /**
     * 查询销售机构(渠道)信息
     * 
     * @param request
     * @return
     */
    @OperationType("alipay.wealth.common.queryChannelInfo")
    @CheckLogin
    @SignCheck
    public QueryChannelInfoResult queryChannelInfo(QueryChannelInfoReq request);

    /**
     * 根据输入基金获取其对应渠道信息
     * 
     * @param chooseRequest
     * @return
     */
    @OperationType("alipay.wealth.common.queryRecommendChannelInfo")
    @CheckLogin
    @SignCheck
    public QueryRecommendChannelInfoResult queryRecommendChannelInfo(QueryRecommendChannelInfoReq chooseRequest);
}
