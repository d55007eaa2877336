/*
 * Decides whether a save-config response counts as success. It must be non-null and its
 * resultStatus must equal the string "100". A null response or any other status, such as "200",
 * counts as failure.
 */
package com.alipay.mobile.group;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.resp.SaveConfigResp;

final class SaveConfigResultProcessor extends BaseRpcResultProcessor
{

    SaveConfigResultProcessor(GroupServiceImpl groupserviceimpl)
    {
        service = groupserviceimpl;
    }

    @Override
    public final boolean isSuccess(Object obj)
    {
        SaveConfigResp saveconfigresp = (SaveConfigResp)obj;
        boolean flag;
        if(saveconfigresp != null && "100".equals(saveconfigresp.resultStatus))
            flag = true;
        else
            flag = false;
        return flag;
    }

    final GroupServiceImpl service;
}
