/*
 * Handles a tap on a SimpleTopBar3. The card's event listener may consume the tap through
 * onWholeEventTrigger. Otherwise the component's log string is stored in the card and the card
 * routes to footerAction.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;

import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;

final class SimpleTopBarClickListener
    implements android.view.View.OnClickListener
{

    SimpleTopBarClickListener(SimpleTopBar3 topBar)
    {
        owner = topBar;
    }

    public final void onClick(View view)
    {
        if(owner.mEventListener == null || !owner.mEventListener.onWholeEventTrigger(owner.mCardData, owner.footerAction))
        {
            // The string is saved under processed-data key 102 before the jump is made.
            owner.mCardData.putProcessedData(102, SocialLogUtil.getComponentSpmString(owner.mCardData, 1));
            BaseCardRouter.jump(owner.mCardData, owner.footerAction);
        }
    }

    final SimpleTopBar3 owner;
}
