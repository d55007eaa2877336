package com.alipay.mobile.socialtimelinesdk.ui;

import com.alipay.mobile.socialtimelinesdk.adapter.PublishedExpandableListAdapter;

final class GroupingAdapterListener implements PublishedExpandableListAdapter.PublishedAdapterListener {
    final PublishedGroupingActivity activity;

    GroupingAdapterListener(PublishedGroupingActivity groupingActivity) {
        activity = groupingActivity;
    }

    @Override
    public void onEditRequested() {
        // The bottom button is hidden while any label exists and shown when the count is zero.
        if (activity.groupingModel.getLabelCount() > 0) {
            PublishedGroupingActivity.showBottomButton(false);
        } else {
            PublishedGroupingActivity.showBottomButton(true);
        }
    }
}
