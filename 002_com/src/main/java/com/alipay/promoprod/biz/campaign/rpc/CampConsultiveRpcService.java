/*
 * Declares one remote call that maps a CampConsultiveReq to a CampConsultiveResp.
 */
package com.alipay.promoprod.biz.campaign.rpc;

import com.alipay.promoprod.biz.campaign.rpc.request.CampConsultiveReq;
import com.alipay.promoprod.biz.campaign.rpc.response.CampConsultiveResp;

/**
 * 活动咨询的RPC接口
 */
public interface CampConsultiveRpcService {
	
    CampConsultiveResp consultive(CampConsultiveReq req);
}
