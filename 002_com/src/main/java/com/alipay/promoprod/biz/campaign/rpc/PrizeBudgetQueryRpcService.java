package com.alipay.promoprod.biz.campaign.rpc;

import com.alipay.promoprod.biz.campaign.rpc.request.PrizeBudgetQueryRpcRequestPB;
import com.alipay.promoprod.biz.campaign.rpc.response.PrizeBudgetQueryRpcResultPB;

/**
 * 奖品预算的查询接口
 */
public interface PrizeBudgetQueryRpcService {
    /**
     * 查询某个奖品剩余的份数
     */
    PrizeBudgetQueryRpcResultPB queryRemainPrizeCount(PrizeBudgetQueryRpcRequestPB prizeBudgetQueryRpcRequestPB);
}
