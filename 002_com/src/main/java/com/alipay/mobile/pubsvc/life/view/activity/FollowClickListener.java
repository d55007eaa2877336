/*
 * Follow button handler. The first tap marks the button selected, sends a FollowReq for the page's
 * public account through homePresenter, and replaces the button with a progress view. Taps while
 * the button is already selected do nothing.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.publiccore.client.req.FollowReq;

final class FollowClickListener implements android.view.View.OnClickListener {

    final LifeHomeActivity activity;
    final boolean expanded;

    FollowClickListener(LifeHomeActivity lifehomeactivity, boolean flag) {
        activity = lifehomeactivity;
        expanded = flag;
        
    }

    public final void onClick(View view) {
        if (!activity.followButton.isSelected()) {
            activity.followButton.setSelected(true);
            // (another version called a private step of its activity here, access$10600, which this
            // LifeHomeActivity does not have)
            FollowReq followreq = new FollowReq();
            // The request carries the account id, the entry source and the activity's extra intent
            // parameters.
            followreq.followObjectId = activity.publicId;
            followreq.sourceId = activity.sourceId;
            followreq.extArgs = activity.buildIntentParams();
            activity.homePresenter.follow(followreq);
            ChannelTracker.trackSourceClickIndex(activity, activity.publicId, activity.sourceId);
            // INVISIBLE keeps the button's space in the layout while the progress indicator is
            // shown.
            activity.followButton.setVisibility(View.INVISIBLE);
            activity.followProgress.setVisibility(View.VISIBLE);
            ((View)activity.followButton.getParent()).setSelected(expanded);
            APTextView aptextview = activity.followButton;
            int i;
            // Expanded layouts get 5.6 dp of drawable padding, converted to pixels; otherwise the
            // padding is zero.
            if (expanded)
                i = DensityUtil.dip2px(activity, 5.6F);
            else
                i = 0;
            aptextview.setCompoundDrawablePadding(i);
            APTextView aptextview1 = activity.followButton;
            int j;
            // In this int overload a resource id of 0 means no drawable. So the expanded form has
            // no left icon, and the other form shows icon_follow_normal.
            if (expanded)
                j = 0;
            else
                j = DrawableIds.icon_follow_normal;
            aptextview1.setCompoundDrawablesWithIntrinsicBounds(j, 0, 0, 0);
        }
    }
}
