/*
 * Confirms the visibility choice on the grouping screen. The chosen data is returned to the
 * caller, and the screen closes only if a range of "prat_gone" or "prat_visible" comes with at
 * least one selected group. Otherwise the user sees an alert and stays on the screen.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.socialtimelinesdk.R;

final class GroupingConfirmClickListener implements OnClickListener {
    final PublishedGroupingActivity activity;

    GroupingConfirmClickListener(PublishedGroupingActivity publishedGroupingActivity) {
        this.activity = publishedGroupingActivity;
    }

    public final void onClick(View v) {
        // Both named ranges need a non-null, non-empty groupingRange. Any other range, such as
        // "private", passes straight through to the result even with no groups.
        if ((TextUtils.equals(this.activity.groupingModel.returnData.range, "prat_gone") || TextUtils.equals(this.activity.groupingModel.returnData.range, "prat_visible")) && (this.activity.groupingModel.returnData.groupingRange == null || this.activity.groupingModel.returnData.groupingRange.isEmpty())) {
            // The alert has only a confirm button and no title or callbacks, and the return leaves
            // the activity open.
            this.activity.alert(null, this.activity.getString(R.string.published_finish_sel_lable_empty), this.activity.getString(R.string.confirm), null, null, null);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("result_data", this.activity.groupingModel.returnData);
        // The caller reads the chosen data from the "result_data" extra.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
