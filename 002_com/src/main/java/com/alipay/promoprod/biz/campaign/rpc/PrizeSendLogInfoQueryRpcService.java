/*
 * Declares one remote call that queries a user's award log entries through a request object and a
 * result object.
 */
package com.alipay.promoprod.biz.campaign.rpc;

import com.alipay.promoprod.biz.campaign.rpc.request.PrizeSendQueryRpcRequestPB;
import com.alipay.promoprod.biz.campaign.rpc.response.PrizeSendRpcResultPB;

public interface PrizeSendLogInfoQueryRpcService {
    PrizeSendRpcResultPB queryUserAwardLogInfos(PrizeSendQueryRpcRequestPB prizeSendQueryRpcRequestPB);
}
