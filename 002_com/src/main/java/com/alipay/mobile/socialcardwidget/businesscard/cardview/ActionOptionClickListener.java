package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.beehive.template.view.CardOptionView;
import com.alipay.mobile.beehive.template.view.CardOptionView.CardOptionItem;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.RewardResult;
import com.alipay.mobile.personalbase.service.SocialRewardService;
import com.alipay.mobile.socialcardwidget.businesscard.utils.ActionUtils;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.service.SocialOptionService;

import org.json.JSONObject;

/**
 * Taps on the option row (praise, reward, comment, message) of an Action. A card that asks for a
 * friend check lets only friends of the info area's owner act; others get the friend guide.
 * Praise toggles on every tap; reward is one-way and is marked done when the reward succeeds.
 */
final class ActionOptionClickListener implements CardOptionView.CardOptionClickListner {
    final Action action;

    ActionOptionClickListener(Action action) {
        this.action = action;
    }

    @Override
    public final void onCardOptionClick(View view, CardOptionItem item, int position) {
        if (item == null || view == null || this.action.mCardData == null) {
            return;
        }
        if (this.action.isFriendParam && !ActionUtils.canDoAction(this.action.infoAreaId, this.action.relationProcessor)) {
            ActionUtils.activeFriendGuide(this.action.mContext, this.action.mCardData, item.type);
            return;
        }
        if (Action.TYPE_PRAISE.equals(item.type)) {
            praise(view, item);
        } else if (Action.TYPE_REWARD.equals(item.type)) {
            reward(view, item);
        } else if (Action.TYPE_COMMENT.equals(item.type)) {
            jump(this.action.commentObject, "Action_comment_panel");
        } else if (Action.TYPE_MESSAGE.equals(item.type)) {
            jump(this.action.messageObject, "Action_message_panel");
        }
    }

    private void praise(View view, CardOptionItem item) {
        JSONObject praiseObject = this.action.praiseObject;
        SocialOptionService optionService = (SocialOptionService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SocialOptionService.class.getName());
        if (praiseObject == null || optionService == null) {
            return;
        }
        this.action.fillBizParams(praiseObject);
        Bundle bundle = this.action.getPraiseBundle();
        boolean done = praiseObject.optInt("done") == 1;
        // Not yet praised adds a praise, already praised removes it.
        if (!done) {
            optionService.addPraise(this.action.bizNo, this.action.bizType, this.action.sceneCode, null, bundle);
            this.action.optionView.unitIncrease(view);
        } else {
            optionService.deletePraise(this.action.bizNo, this.action.bizType, this.action.sceneCode, null, bundle);
            this.action.optionView.unitDecrease(view);
        }
        // The count stored is the one the item holds once the view has been updated.
        this.action.updateActionStatus(Action.TYPE_PRAISE, done ? 0 : 1, item.count);
        if (this.action.mCardDataChangedListener != null) {
            this.action.mCardDataChangedListener.onPraiseCallback(this.action.mCardData, !done);
        }
    }

    private void reward(final View view, final CardOptionItem item) {
        final JSONObject rewardObject = this.action.rewardObject;
        if (rewardObject == null || rewardObject.optInt("done") == 1 || !ActionUtils.canReward(this.action.mContext)) {
            return;
        }
        this.action.fillBizParams(rewardObject);
        ActionUtils.goToRewardActivity(this.action.logoUrl, rewardObject.optString("rewardedGender"), this.action.sceneCode,
                this.action.bizType, this.action.bizNo, this.action.getRewardExtParam(), new SocialRewardService.RewardResultCallBack() {
                    @Override
                    public void onRewardResult(RewardResult result) {
                        if (result == null || !result.success) {
                            SocialLogger.info("cawd", "reward not done");
                            return;
                        }
                        action.optionView.unitIncrease(view);
                        action.updateActionStatus(Action.TYPE_REWARD, 1, rewardObject.optInt("count") + 1);
                        if (action.mCardDataChangedListener != null) {
                            action.mCardDataChangedListener.onRewardCallback(action.mCardData, result.rewardMoney);
                        }
                    }
                });
    }

    /**
     * The event listener can take the tap; else the option's own action opens, or the card's
     * click when it has none.
     */
    private void jump(JSONObject optionObject, String subViewKey) {
        String url = optionObject != null ? optionObject.optString("action") : null;
        if (this.action.getEventListener() != null && this.action.getEventListener().onSubViewEventTrigger(this.action.mCardData, subViewKey, url)) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            BaseCardRouter.jump(this.action.mCardData, url);
        } else {
            this.action.performClick();
        }
    }
}
