package com.alipay.kbevaluation.common.service.rpc.api.rqy;

import com.alipay.kbevaluation.common.service.rpc.request.rqy.RqyQueryReq;
import com.alipay.kbevaluation.common.service.rpc.result.rqy.RqyQueryListResp;
import com.alipay.kbevaluation.common.service.rpc.result.rqy.RqyQueryResp;

/**
 * 热气蛹页面查询服务
 */
public interface RqyQueryRpcService {

    /**
     * Tab列表的明细页数据
     * @param req 请求参数
     */
    RqyQueryResp queryRqyDetailPage(RqyQueryReq req);

    /**
     * Tab列表的TAB列表数据
     */
    RqyQueryListResp queryRqyListForTab(RqyQueryReq req);
}
