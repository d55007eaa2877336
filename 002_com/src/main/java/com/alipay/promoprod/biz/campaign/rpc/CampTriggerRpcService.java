package com.alipay.promoprod.biz.campaign.rpc;

import com.alipay.promoprod.biz.campaign.rpc.request.CampTriggerReqPB;
import com.alipay.promoprod.biz.campaign.rpc.request.CampTriggerRpcRequestPB;
import com.alipay.promoprod.biz.campaign.rpc.response.CampTriggerRespPB;

/**
 * 触发活动的RPC接口，支持trigger和commonTrigger两个接口
 */
public interface CampTriggerRpcService {

	/**
	 * 触发活动，并直接返回该触发的匹配结果
	 */
    CampTriggerRespPB trigger(CampTriggerReqPB req);

    /**
	 * 触发活动，并直接返回该触发的匹配结果
	 */
    CampTriggerRespPB commonTrigger(CampTriggerRpcRequestPB req);
}
