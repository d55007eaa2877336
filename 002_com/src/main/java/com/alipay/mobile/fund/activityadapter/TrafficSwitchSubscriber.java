/*
 * Handles the traffic switch RPC outcome. Exceptions and failures only log a warning after the
 * base handling. A non-null success result is cached for the current user together with the time
 * of this response, and a switch result of h5 starts the H5 app.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.androidannotations.UserCacheUtil;
import com.alipay.mobile.common.androidannotations.UserInfoUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.TrafficSwitchResultPB;

final class TrafficSwitchSubscriber extends RpcSubscriber<TrafficSwitchResultPB> {

    TrafficSwitchSubscriber(ActivityResponsable owner) {
        super(owner);
    }

    @Override
    protected final void onException(Exception e, RpcTask rpcTask) {
        super.onException(e, rpcTask);

        LoggerFactory.getTraceLogger().warn(FundN2HSwitcher.TAG,
                "startTrafficSwitchRpcExcutor onException");
    }

    @Override
    protected final void onFail(TrafficSwitchResultPB result) {
        super.onFail(result);

        LoggerFactory.getTraceLogger().warn(FundN2HSwitcher.TAG,
                "startTrafficSwitchRpcExcutor onFail");
    }

    @Override
    protected final void onSuccess(TrafficSwitchResultPB result) {
        super.onSuccess(result);
        LoggerFactory.getTraceLogger().warn(FundN2HSwitcher.TAG,
                "startTrafficSwitchRpcExcutor onSuccess");
        if (result != null) {
            long timeFlag = System.currentTimeMillis();
            // SwitchCacheCheckTask reads this stored timestamp to skip requests until cacheTime
            // has elapsed. Both use the user id plus the switcher tag as the key.
            UserCacheUtil.putSharedPrefString(UserInfoUtil.getUserId()
                    + FundN2HSwitcher.TAG, String.valueOf(timeFlag));
            UserCacheUtil
                    .put(UserInfoUtil.getUserId() + FundN2HSwitcher.TAG, result);

            // Any other switch result, including null, starts nothing.
            if ("h5".equals(result.switchResult)) {
                FundN2HSwitcher.startYEBH5App();

            }
        }
    }
}
