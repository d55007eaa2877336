/*
 * Click handler for an Action card. It first lets the card's event listener take the click, then
 * jumps to rewardAction when one is set, and otherwise falls back to the action's own
 * performClick.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

final class ActionClickListener2 implements View.OnClickListener {
    final Action action;

    ActionClickListener2(Action action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // A listener that returns true for the Action_reward_panel event ends the handling here,
        // so neither the jump nor performClick runs.
        if (this.action.getEventListener() != null && this.action.getEventListener().onSubViewEventTrigger(this.action.mCardData, "Action_reward_panel", this.action.rewardAction)) {
            return;
        }
        if (!TextUtils.isEmpty(this.action.rewardAction)) {
            BaseCardRouter.jump(this.action.mCardData, this.action.rewardAction);
        } else {
            this.action.performClick();
        }
    }
}
