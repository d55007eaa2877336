/*
 * Receives the result of a reward that FeedOptionController started and, only on success, does the
 * same bookkeeping as a praise: it marks the action done, raises the row count, writes the count
 * back and re-serializes the feed's tempData. The action, view and item captured at tap time are
 * the ones it updates.
 */
package com.alipay.mobile.group.util;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.template.view.CardOptionView.CardOptionItem;
import com.alipay.mobile.personalbase.model.RewardResult;
import com.alipay.mobile.personalbase.service.SocialRewardService;

final class RewardCallback implements SocialRewardService.RewardResultCallBack {
    final JSONObject action;
    final View view;
    final CardOptionItem item;
    final FeedOptionController controller;

    RewardCallback(FeedOptionController feedOptionController, JSONObject action, View view, CardOptionItem cardOptionItem) {
        this.controller = feedOptionController;
        this.action = action;
        this.view = view;
        this.item = cardOptionItem;
    }

    public final void onRewardResult(RewardResult rewardResult) {
        if (rewardResult.success) {
            this.action.put("done", "1");
            this.controller.optionView.unitIncrease(this.view);
            this.action.put("count", Integer.valueOf(this.item.count));
            this.controller.putSpecActionInTemplateData(this.item.type, this.action);
            if (this.controller.activity != null) {
                // Reports +1 to the activity; the second argument is -1 here, where a praise
                // passes 1.
                this.controller.activity.onCommentResult(1, -1, null, false, true);
            }
        }
    }
}
