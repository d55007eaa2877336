/*
 * Serializable result of queryRqyDetailPage in RqyQueryRpcService, adding an AdInfo and a raw tab
 * list to BaseResult's fields.
 */
package com.alipay.kbevaluation.common.service.rpc.result.rqy;

import com.alipay.kbevaluation.common.service.facade.model.common.AdInfo;
import com.alipay.kbevaluation.common.service.facade.result.common.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 热气拥请求结果
 */
public class RqyQueryResp extends BaseResult implements Serializable {

    public AdInfo adInfo;
    /**
     * tabList
     */
    public List tabList;


}
