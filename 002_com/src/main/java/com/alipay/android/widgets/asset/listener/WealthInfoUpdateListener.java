package com.alipay.android.widgets.asset.listener;

import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeDynamicV99ResultPB;

/**
 * Callbacks for wealth home data: cached and fresh results, plus the start and finish of each RPC
 * with its type and reason.
 */
public abstract interface WealthInfoUpdateListener
{

    public abstract void onWealthCacheUpdate(WealthHomeDynamicV99ResultPB result);

    public abstract void onWealthInfoUpdate(WealthHomeDynamicV99ResultPB result, boolean flag);

    public abstract void onWealthRpcFinish(String type, String reason);

    public abstract void onWealthRpcStart(String type, String reason);
}
