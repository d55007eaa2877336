/*
 * Reacts to the outcome of a reward. On success it shows a toast and redraws the channel rows so
 * the reward button appears disabled; on failure it only logs the status and memo. How the redraw
 * happens depends on the type of activity holding the adapter: one kind refreshes itself, and the
 * other is rebuilt here from its page info with a fresh adapter whose rewarded flag is set.
 */
package com.alipay.mobile.onsitepay.utils;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay9.payer.LorrezoPaySuccessActivity;
import com.alipay.mobile.onsitepay9.payer.PaySuccessActivity;
import com.alipay.mobile.personalbase.model.RewardResult;
import com.alipay.mobile.personalbase.service.SocialRewardService;

final class RewardResultHandler implements SocialRewardService.RewardResultCallBack {

    final ChannelListAdapter adapter;

    RewardResultHandler(ChannelListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRewardResult(RewardResult rewardResult) {
        // The adapter's context must be a BaseActivity. Any other Context fails here with
        // ClassCastException, before the result is even checked.
        BaseActivity activity = (BaseActivity) adapter.context;
        if(rewardResult != null && rewardResult.success){
            LoggerFactory.getTraceLogger().debug("SocialRewardService","reward success");
            activity.toast(adapter.context.getString(StringIds.reward_success), 0);

            //刷新打赏按钮的状态
            if (adapter.context instanceof PaySuccessActivity) {
                ((PaySuccessActivity) adapter.context).refreshCutOfChannels();
            } else if (adapter.context instanceof LorrezoPaySuccessActivity) {
                LorrezoPaySuccessActivity sstActivity = (LorrezoPaySuccessActivity) adapter.context;
                // A new adapter is built rather than flagging the old one. Its rows are inflated
                // straight into cutOffLayout instead of through a list view, so getView is called
                // with a null convert view and a null parent for every index.
                ChannelListAdapter chaAdapter2 = new ChannelListAdapter(sstActivity, sstActivity.pageInfo.channels, sstActivity.pageInfo.bizNo , sstActivity.pageInfo.compactMode);
                // This must be set before the loop below, because getView reads it while binding;
                // with it true, no SV row posts click wiring.
                chaAdapter2.rewarded = true;
                sstActivity.cutOffLayout.removeAllViews();
                for (int j = 0; j < chaAdapter2.getCount(); j++) {
                    sstActivity.cutOffLayout.addView(chaAdapter2.getView(j, null, null));
                }
                sstActivity.cutOffContainer.setVisibility(View.VISIBLE);
            }
        }else if(rewardResult != null){
            // A null rewardResult reaches neither branch and is dropped without a log.
            LoggerFactory.getTraceLogger().debug("SocialRewardService","reward failed. code="+rewardResult.resultStatus+", memo="+rewardResult.memo);
        }
    }
};
