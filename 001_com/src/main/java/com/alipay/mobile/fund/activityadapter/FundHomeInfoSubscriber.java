/*
 * Renders normal fund home info on the main screen through the adapter's activity, both from cache
 * and from the network. It keeps the last network result so that an identical later response is
 * not rendered again; in that case only the fund link record is committed. Each handler reads the
 * task's params[0] Boolean as the refresh flag.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.androidannotations.UserCacheUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.ui.FundMainNewActivity;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.pb.FundHomeInfoV99ResultPB;

final class FundHomeInfoSubscriber extends RpcSubscriber<FundHomeInfoV99ResultPB> {
    /**
     * Null until the first network success; compared with equals against each later result.
     */
    private FundHomeInfoV99ResultPB lastResult;
    final FundMainActivityAdapter adapter;

    FundHomeInfoSubscriber(FundMainActivityAdapter adapter, ActivityResponsable activity) {
        super(activity);
        this.adapter = adapter;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onCacheSuccess(FundHomeInfoV99ResultPB result) {
        // true marks this render as coming from cache; the refresh flag is read from the task
        // params.
        this.adapter.activity.renderHomeInfo(result, true, ((Boolean) getRpcTask().getParams()[0]).booleanValue());
    }

    @Override
    protected final void onSuccess(FundHomeInfoV99ResultPB result) {
        super.onSuccess(result);
        LoggerFactory.getTraceLogger().debug("fund-main-normal-rpc", "rpc.onSuccess[result=" + result + "]");
        boolean refresh = ((Boolean) getRpcTask().getParams()[0]).booleanValue();
        // Example: on the first success lastResult is null, so the result is stored, the
        // open-cache pref is set to "fund", and the result is rendered. A second success equal to
        // it skips all three steps.
        if (this.lastResult == null || !this.lastResult.equals(result)) {
            this.lastResult = result;
            UserCacheUtil.putSharedPrefString("ALIPAY_FUND_OPEN_CACHE_KEY", "fund");
            this.adapter.activity.renderHomeInfo(result, false, refresh);
            return;
        }
        LoggerFactory.getTraceLogger().debug("fund-main-normal-rpc", "和上次请求数据结果相同");
        // With nothing new to render, the link record is still committed with the same refresh
        // flag.
        FundMainNewActivity.commitFundLink(false, refresh);
    }

    @Override
    protected final void onException(Exception e, RpcTask rpcTask) {
        super.onException(e, rpcTask);
        // The refresh flag is read from the rpcTask passed in rather than from getRpcTask().
        FundMainNewActivity.commitFundLink(false, ((Boolean) rpcTask.getParams()[0]).booleanValue());
    }

    @Override
    protected final void onFinishEnd() {
        super.onFinishEnd();
        LoggerFactory.getTraceLogger().debug("fund-main-normal-rpc", "rpc.onFinishEnd");
        // The refresh is finished after the base class's own finish handling.
        this.adapter.activity.finishRefresh();
    }
}
