/*
 * Routes a tap on a RedEnvelope card to its actionUrl with the card's data. When actionUrl is null
 * or empty, the tap is ignored.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

final class RedEnvelopeClickListener
    implements android.view.View.OnClickListener
{

    RedEnvelopeClickListener(RedEnvelope redEnvelope)
    {
        owner = redEnvelope;
    }

    public final void onClick(View view)
    {
        if(!TextUtils.isEmpty(owner.actionUrl))
            BaseCardRouter.jump(owner.mCardData, owner.actionUrl);
    }

    final RedEnvelope owner;
}
