/*
 * Makes a tapped group the model's selected group. When the current range is "prat_visible" or
 * "prat_gone" and the tapped group has a different id, the model's selected labels are cleared
 * first, so labels picked under that group are not carried into another one. The group's name and
 * id are then stored in the model, and the list is redrawn so the select marks follow.
 */
package com.alipay.mobile.socialtimelinesdk.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.alipay.mobile.socialtimelinesdk.data.GroupingListModel.GroupingInfoModelWrapper;

final class PublishedGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final PublishedExpandableListAdapter adapter;

    PublishedGroupClickListener(PublishedExpandableListAdapter adapter){
        this.adapter = adapter;
    }

    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning false leaves expanding and collapsing to the ExpandableListView, which then
        // calls the adapter's onGroupExpanded or onGroupCollapsed.
        boolean ret = false;
        GroupingInfoModelWrapper groupInfoModelWrapper = adapter.model.getGroup(groupPosition);
        if (groupInfoModelWrapper != null) {
            if (TextUtils.equals("prat_visible", adapter.model.returnData.range) || TextUtils.equals("prat_gone", adapter.model.returnData.range)) {
                // Tapping the group that already holds the range keeps its labels.
                if (!TextUtils.equals(adapter.model.returnData.range, groupInfoModelWrapper.groupId)) {
                    adapter.model.clearSelectLabel();
                }
            }
            adapter.model.setSelectGroupName(groupInfoModelWrapper.groupName);
            adapter.model.setSelectGroupId(groupInfoModelWrapper.groupId);
            adapter.notifyDataSetChanged();
        }
        return ret;
    }
}
