/*
 * Receives the family home info and drives the family fund main screen through its adapter. On
 * success it stores the result and related user id on the adapter, caches the result under the
 * adapter's cache key, may add a mask fragment, then shows the data. On failure it shows whatever
 * result came back. At the end it tells the activity the refresh is finished. The refresh flag
 * given at construction is passed to both show calls.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.common.androidannotations.UserCacheUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.ui.FamilyAccountFundMainActivity;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebHomeInfoResult;

final class FamilyYebHomeInfoSubscriber extends RpcSubscriber<FamilyYebHomeInfoResult> {
    final FundMainFamilyActivityAdapter adapter;
    final FamilyAccountFundMainActivity activity;
    final boolean refresh;

    FamilyYebHomeInfoSubscriber(FundMainFamilyActivityAdapter fundMainFamilyActivityAdapter, ActivityResponsable activityResponsable, FamilyAccountFundMainActivity familyAccountFundMainActivity, boolean z) {
        super(activityResponsable);
        this.adapter = fundMainFamilyActivityAdapter;
        this.activity = familyAccountFundMainActivity;
        this.refresh = z;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onSuccess(FamilyYebHomeInfoResult result) {
        FamilyYebHomeInfoResult homeInfo = result;
        LoggerFactory.getTraceLogger().debug("fund-main-normal-rpc", "rpc.onSuccess[result=" + homeInfo + "]");
        this.adapter.homeInfo = homeInfo;
        this.adapter.relatedUserId = homeInfo.relatedUserId;
        // Cached before the screen is updated, so a later read of this cache key gets this latest
        // result.
        UserCacheUtil.put(this.adapter.getCacheKey(), homeInfo);
        String removeSubcardStr = null;
        // Any exception while reading the intent extra leaves the value null, which counts as not
        // asking for removal.
        try {
            removeSubcardStr = this.activity.getIntent().getStringExtra("removeSubcard");
        } catch (Exception e) {
        }
        // The mask is added when the shared-pref flag is not yet "true" (for example, the first
        // success) or when the intent extra is "true". The flag is then written as "true", so
        // later successes skip the mask unless the extra asks again.
        if (!"true".equals(UserCacheUtil.getSharedPrefString(this.adapter.getMaskKey())) || "true".equals(removeSubcardStr)) {
            this.adapter.addMaskFragment(this.activity, this.activity.getApp());
            UserCacheUtil.putSharedPrefString(this.adapter.getMaskKey(), "true");
        }
        this.adapter.showHomeInfo(this.activity, homeInfo, false, this.refresh);
    }

    @Override
    protected final void onFail(FamilyYebHomeInfoResult result) {
        this.adapter.showHomeInfo(this.activity, result, false, this.refresh);
    }

    @Override
    protected final void onFinishEnd() {
        LoggerFactory.getTraceLogger().debug("fund-main-normal-rpc", "rpc.onFinishEnd");
        // Runs in the finish callback, so the refresh ends on both the success and the fail paths.
        this.activity.onRefreshFinished();
    }
}
