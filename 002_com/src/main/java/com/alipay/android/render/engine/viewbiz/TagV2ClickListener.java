package com.alipay.android.render.engine.viewbiz;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.service.DiskCacheUtil;
import com.alipay.android.render.engine.utils.FollowActionHelper;

import java.util.Map;

/**
 * Click handler for the tag card, which also clears its red point.
 */
class TagV2ClickListener extends OnClickListenerWithLog {
    final TagV2CardView tagCardView;

    TagV2ClickListener(TagV2CardView tagV2CardView, View view, String str, Map map) {
        super(view, str, map);
        this.tagCardView = tagV2CardView;
    }

    @Override
    public void onValidClick(View view) {
        // The follow action runs first. The red-point state is then saved to disk and the dot
        // hidden, and only when the dot is visible.
        FollowActionHelper.processFollowAction(this.tagCardView.getContext(), this.tagCardView.model.followAction);
        if (this.tagCardView.redPointView.getVisibility() == View.VISIBLE) {
            DiskCacheUtil.saveTagRedPointSwitch(this.tagCardView.model.redPointSwitch);
            // Later clicks skip the save.
            this.tagCardView.redPointView.setVisibility(View.GONE);
        }
    }
}
