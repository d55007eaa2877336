/*
 * Opens a multi-image item's target by routing the holder's targetUrl with the owning
 * MultiImageText's card data. Clicks do nothing while targetUrl is null or empty.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

final class MultiImageClickListener
    implements android.view.View.OnClickListener
{

    MultiImageClickListener(MultiImageItemHolder itemHolder)
    {
        holder = itemHolder;
    }

    public final void onClick(View view)
    {
        if(!TextUtils.isEmpty(holder.targetUrl))
            BaseCardRouter.jump(holder.owner.mCardData, holder.targetUrl);
    }

    final MultiImageItemHolder holder;
}
