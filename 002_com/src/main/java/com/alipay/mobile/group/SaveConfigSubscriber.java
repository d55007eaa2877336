/*
 * Reports the save-config RPC outcome for a SaveConfigTask through the task's callback as a "set"
 * operation. Exceptions and failures report false together with the requested value. On success it
 * reports true and stores the requested value in preferences under the user-prefixed recommend
 * key.
 */
package com.alipay.mobile.group;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobilecommunity.common.service.rpc.resp.SaveConfigResp;

final class SaveConfigSubscriber extends RpcSubscriber<SaveConfigResp>
{

    SaveConfigSubscriber(SaveConfigTask saveconfigtask)
    {
        parent = saveconfigtask;
    }

    @Override
    protected final void onException(Exception exception, RpcTask rpctask)
    {
        super.onException(exception, rpctask);
        if(parent.callback != null)
            parent.callback.onOperateResult("set", false, parent.success);
    }

    @Override
    protected final void onFail(SaveConfigResp saveconfigresp)
    {
        super.onFail(saveconfigresp);
        if(parent.callback != null)
            parent.callback.onOperateResult("set", false, parent.success);
    }

    @Override
    protected final void onSuccess(SaveConfigResp saveconfigresp)
    {
        super.onSuccess(saveconfigresp);
        // An exception from the callback or the preference write is logged and swallowed. If the
        // callback throws, the value is never saved.
        try
        {
            if(parent.callback != null)
                parent.callback.onOperateResult("set", true, parent.success);
            parent.service.preferences.putBoolean(GroupUtil.prefixUserId("recommend"), parent.success);
            parent.service.preferences.apply();
            return;
        }
        catch(Throwable throwable)
        {
            LogCatLog.e("GroupServiceImpl", throwable);
        }
    }

    final SaveConfigTask parent;
}
