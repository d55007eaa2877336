/*
 * Handles a click on one item of a MultiImageText. It tags the clicked view with the item's index
 * and content id, then lets the card's event listener claim the jump URL.
 */
package com.alipay.mobile.cardbiz.lifecard.template;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.cardbiz.R;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

final class JumpClickListener implements android.view.View.OnClickListener {
    final ViewHolder holder;
    
    JumpClickListener(ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    public final void onClick(View view) {
        // Items with a null or empty jump URL ignore clicks entirely.
        if (!TextUtils.isEmpty(holder.jumpUrl)) {
            // Tags are set before the event listener runs so it can tell from the view which item
            // was clicked.
            view.setTag(R.id.tag_view_index, Integer.valueOf(holder.index));
            view.setTag(R.id.tag_view_contentId, holder.contentId);
            LogCatUtil.debug("MultiImageText", "indexTagKey=" + R.id.tag_view_index + ";contentIdTagKey="
                    + R.id.tag_view_contentId + ";index=" + holder.index + ";contentId=" + holder.contentId);

            // A listener returning true has handled the jump itself; if it returns false or none
            // is set, the URL goes to BaseCardRouter with the card data.
            if (holder.owner.mEventListener == null
                    || !holder.owner.mEventListener.onSubViewEventTrigger(holder.owner.mCardData,
                    view, holder.jumpUrl)) {
                BaseCardRouter.jump(holder.owner.mCardData, holder.jumpUrl);
            }
        }
    }
}
