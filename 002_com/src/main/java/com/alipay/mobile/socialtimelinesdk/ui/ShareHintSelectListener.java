/*
 * Controls the mention-hint flow on the share screen. Opening the selection page is refused with
 * an alert when the grouping range is "private", and the chosen hints are passed to the activity's
 * updateAtHints.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.text.TextUtils;

import com.alipay.mobile.socialcommonsdk.api.util.HintSelectManager.OnHintSelectedListener;
import com.alipay.mobile.socialtimelinesdk.R;

import java.util.List;

final class ShareHintSelectListener extends OnHintSelectedListener {
    final ShareFeedActivity activity;

    ShareHintSelectListener(ShareFeedActivity shareFeedActivity) {
        this.activity = shareFeedActivity;
    }

    @Override
    public final void onHintBtnClick() {
    }

    @Override
    public final boolean onClickOpenPage() {
        // Returning false keeps the page closed. The one-button alert explains why the pick is
        // unavailable for this range.
        if (TextUtils.equals("private", this.activity.groupingData.range)) {
            this.activity.alert(null, this.activity.getString(R.string.published_select_private_tips), this.activity.getString(R.string.confirm), null, null, null);
            return false;
        }
        return true;
    }

    @Override
    public final void onHintSelected(List hints) {
        this.activity.updateAtHints(hints);
    }
}
