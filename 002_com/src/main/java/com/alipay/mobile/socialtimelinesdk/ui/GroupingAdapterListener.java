package com.alipay.mobile.socialtimelinesdk.ui;

import com.alipay.mobile.socialtimelinesdk.adapter.PublishedExpandableListAdapter;

final class GroupingAdapterListener implements PublishedExpandableListAdapter.PublishedAdapterListener {
    final PublishedGroupingActivity activity;

    GroupingAdapterListener(PublishedGroupingActivity groupingActivity) {
        activity = groupingActivity;
    }

    @Override
    public void onEditRequested() {
        // Opens the label app; with no label yet it goes straight to creating one.
        if (activity.groupingModel.getLabelCount() > 0) {
            PublishedGroupingActivity.startUserLabelApp(false);
        } else {
            PublishedGroupingActivity.startUserLabelApp(true);
        }
    }
}
