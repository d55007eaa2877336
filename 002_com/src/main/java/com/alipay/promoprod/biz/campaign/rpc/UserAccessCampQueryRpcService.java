/*
 * Declares two remote calls on campaign access: one returns a user's access information across
 * campaigns, and the other returns it for a single campaign. Each takes its own request object and
 * returns its own result type.
 */
package com.alipay.promoprod.biz.campaign.rpc;

import com.alipay.promoprod.biz.campaign.rpc.request.UserAccessCampQueryRpcRequestPB;
import com.alipay.promoprod.biz.campaign.rpc.request.UserAccessForSingleCampRequestPB;
import com.alipay.promoprod.biz.campaign.rpc.response.UserAccCampRpcResultPB;
import com.alipay.promoprod.biz.campaign.rpc.response.UserAccessForSingleCampResultPB;

public interface UserAccessCampQueryRpcService {
    UserAccCampRpcResultPB queryUserAccessCampInfo(UserAccessCampQueryRpcRequestPB userAccessCampQueryRpcRequestPB);
    
    UserAccessForSingleCampResultPB queryUserAccessInfoForSingleCamp(UserAccessForSingleCampRequestPB userAccessForSingleCampRequestPB);
}
