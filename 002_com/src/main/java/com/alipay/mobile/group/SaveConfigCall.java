/*
 * Adapts the save-config RPC for RpcRunner. runWith casts its argument to SaveConfigReq, calls
 * saveConfig on the owning task's rpc, and returns the response.
 */
package com.alipay.mobile.group;

import com.alipay.mobile.group.util.RpcRunnableAdapter;
import com.alipay.mobilecommunity.common.service.rpc.req.SaveConfigReq;

final class SaveConfigCall
    extends RpcRunnableAdapter
{

    SaveConfigCall(SaveConfigTask saveconfigtask)
    {
        outer = saveconfigtask;
    }

    @Override
    public final Object runWith(Object save)
    {
        SaveConfigReq req = (SaveConfigReq)save;
        return outer.rpc.saveConfig(req);
    }

    final SaveConfigTask outer;
}
