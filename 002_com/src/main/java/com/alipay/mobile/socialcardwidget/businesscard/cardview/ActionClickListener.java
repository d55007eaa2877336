/*
 * Handles a tap on an Action's praise panel. The card's event listener is offered the
 * "Action_praise_panel" event first. Only when there is no listener, or it returns false, does the
 * tap route to praiseAction.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

final class ActionClickListener
    implements View.OnClickListener
{

    ActionClickListener(Action action)
    {
        this.action = action;
    }

    public final void onClick(View view)
    {
        if(action.getEventListener() == null || !action.getEventListener().onSubViewEventTrigger(action.mCardData, "Action_praise_panel", action.praiseAction))
        {
            // An empty or null praiseAction means there is no route, so the tap is replayed as a
            // click on the Action itself.
            if(!TextUtils.isEmpty(action.praiseAction))
                BaseCardRouter.jump(action.mCardData, action.praiseAction);
            else
                action.performClick();
        }
    }

    final Action action;
}
