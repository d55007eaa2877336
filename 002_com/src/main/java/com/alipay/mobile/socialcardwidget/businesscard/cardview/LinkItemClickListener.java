/*
 * Routes taps on a LinkAction's interaction items. An item whose type is "phone" starts a call
 * with its schema and the action's context. Any other item is jumped to through the card router
 * with the card's data.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;

import com.alipay.mobile.beehive.template.view.CardInteractView;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.socialcardwidget.businesscard.utils.TextProcessUtil;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

final class LinkItemClickListener
    implements CardInteractView.OnItemClickListener
{

    LinkItemClickListener(LinkAction linkAction)
    {
        action = linkAction;
    }

    public final void onItemClick(View view, CardInteractView.Interaction interaction, int i)
    {
        // The schema is either the number for goCall or the route target for jump, depending on
        // the item type.
        if(StringUtils.equals("phone", interaction.type))
            TextProcessUtil.goCall(interaction.schema, action.mContext);
        else
            BaseCardRouter.jump(action.mCardData, interaction.schema);
    }

    final LinkAction action;
}
