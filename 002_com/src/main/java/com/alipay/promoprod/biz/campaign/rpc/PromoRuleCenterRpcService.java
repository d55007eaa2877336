/*
 * Declares one remote call that submits a RuleCenterAnalyzeRequestPB and gets back a
 * RuleCenterAnalyzeRespPB.
 */
package com.alipay.promoprod.biz.campaign.rpc;

import com.alipay.promoprod.biz.campaign.rpc.request.RuleCenterAnalyzeRequestPB;
import com.alipay.promoprod.biz.campaign.rpc.response.RuleCenterAnalyzeRespPB;

public interface PromoRuleCenterRpcService {

    /**
     * 调用规则解析，传入解析请求，返回解析结果
     */
    RuleCenterAnalyzeRespPB analyze( RuleCenterAnalyzeRequestPB ruleCenterAnalyzeRequestPB);

}
