/*
 * Background check that decides whether the traffic switch config must be fetched again. It loads
 * this user's stored last check time into the shared static field, then requests the config when
 * more than cacheTime seconds have passed since that time.
 */
package com.alipay.mobile.fund.activityadapter;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alipay.mobile.common.androidannotations.UserCacheUtil;
import com.alipay.mobile.common.androidannotations.UserInfoUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.fund.ui.FundBaseActivity;

final class SwitchCacheCheckTask extends AsyncTask<Void, Void, Void> {
    FundBaseActivity activity;

    public SwitchCacheCheckTask(FundBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        long timeFlag = System.currentTimeMillis();
        String cacheTimeStr = UserCacheUtil
                .getSharedPrefString(UserInfoUtil.getUserId() + FundN2HSwitcher.TAG);
        // An empty stored value, or one that fails to parse, leaves the static last check time as
        // it was.
        if (!TextUtils.isEmpty(cacheTimeStr)) {
            try {
                FundN2HSwitcher.lastCheckTime = Long.parseLong(cacheTimeStr);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(FundN2HSwitcher.TAG, e.getMessage());
            }
        }
        long diffTime = timeFlag - FundN2HSwitcher.lastCheckTime;

        LoggerFactory.getTraceLogger().warn(FundN2HSwitcher.TAG,
                "diffTime= " + diffTime + " cacheTime=" + FundN2HSwitcher.cacheTime);

        // 本地时间到了下一个周期再重新请求
        if (diffTime > FundN2HSwitcher.cacheTime * 1000L) {
            FundN2HSwitcher.requestSwitchConfig(activity);
        }
        return null;
    }

}
