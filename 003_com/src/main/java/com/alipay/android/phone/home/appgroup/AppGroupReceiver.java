/*
 * Handles three broadcast actions for the app group screen. A long press switches the screen to
 * edit mode, and a delete action reloads all items. An add or remove action moves one app into or
 * out of the home group. That path edits the home group list, whose listener redraws the grid. It
 * also updates the app's membership set and the matching entries of the other group through
 * AppGroupHelper.
 */
package com.alipay.android.phone.home.appgroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.home.util.HomeLogAgentUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

final class AppGroupReceiver extends BroadcastReceiver {
    final AppGroupActivity activity;

    AppGroupReceiver(AppGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("long_click_item".equals(action)) {//将AppGroup设置为编辑模式
            activity.enterEditMode();
        } else if ("app_add_remove_item".equals(action)) {
            ItemInfo itemInfo = (ItemInfo) intent.getSerializableExtra("itemInfo");
            AppGroupHelper helper = activity.helper;
            ItemGroup group = activity.helper.group;
            // Nothing happens when the intent carries no item, or when the other group is missing
            // or empty.
            if (itemInfo != null && group != null && group.size() != 0) {
                String groupId = itemInfo.groupId;
                ItemGroup targetGroup;
                // An item whose groupId is "homeStage" is looked up in the home group, and any
                // other item is looked up in the other group.
                if (TextUtils.equals(groupId, "homeStage")) {
                    targetGroup = helper.homeGroup;
                } else {
                    targetGroup = group;
                }
                int itemIndex = targetGroup.findItemIndex(groupId, itemInfo.appId);
                int groupIndex = targetGroup.indexOf(groupId);
                // Both the group header and the item must be found, or the broadcast is ignored.
                if (itemIndex != -1 && groupIndex != -1) {
                    Set<String> groupSet = itemInfo.groupSet;
                    if (TextUtils.equals(groupId, "homeStage")) {
                        // remove the app from the home group
                        ItemGroup homeGroup = helper.homeGroup;
                        ItemInfo header = homeGroup.get(groupIndex);
                        int childCount = header.childCount;
                        // The header's childCount is read before the item is removed, so the
                        // padding math below uses the count that still includes this app.
                        int emptyCount = AppGroupHelper.getFillCount(groupId, childCount);
                        HashMap<String, Integer> indexMap = homeGroup.indexMap;
                        List<Integer> groupSizes = homeGroup.groupSizes;
                        // When getFillCount returns 4, three trailing entries after the header's
                        // children are removed. Together with the app removed below, that makes
                        // four, so the stored group size drops by four. Otherwise the list is
                        // padded instead.
                        if (emptyCount == 4) {
                            for (int n = 0; n < 3; n++) {
                                homeGroup.removeItem(groupIndex + childCount + 1, false);
                            }
                            int size = groupSizes.get(indexMap.get(groupId));
                            groupSizes.set(indexMap.get(groupId), size - 4);
                        } else {
                            // Position groupIndex + childCount + 1 is the slot just after the
                            // header's last child, so one entry with no app is appended after the
                            // children.
                            homeGroup.addItem(groupIndex + childCount + 1,
                                    new ItemInfo(groupId, header.label, null, false), false);
                        }
                        // The app is removed only after the padding change, which touches
                        // positions after it, so itemIndex still points at the app. Passing true
                        // for groupChange makes the view redraw fully.
                        homeGroup.removeItem(itemIndex, TextUtils.equals(groupId, "homeStage"));
                        // The header's count is updated by hand because removeItem changes only
                        // the list, not childCount.
                        header.childCount = childCount - 1;
                        groupSet.remove("homeStage");
                        AppGroupHelper.updateGroupItems(groupSet, group, itemInfo.appId, false);
                        TraceLogger traceLogger = LoggerFactory.getTraceLogger();
                        Object groupList = groupSet;
                        // An empty set is logged as the text "null".
                        if (groupSet.size() == 0) {
                            groupList = "null";
                        }
                        traceLogger.debug("AppGroupHelper", "changeItemState, remove item from home_group, item = "
                                + itemInfo.appId + " ;groupId = " + groupId + " ;new groupList = " + groupList);
                        HomeLogAgentUtil.logRemoveTinyFromCenter(itemInfo.appId);
                        return;
                    }
                    // The home group holds at most 11 apps. Its first entry is its header, whose
                    // childCount is the current app count; at 11, a toast is shown and nothing is
                    // added.
                    if (helper.homeGroup.get(0).childCount >= 11) {
                        activity.toast(activity.getResources()
                                .getString(R.string.add_too_much_app_tip, 11), 0);
                        return;
                    }
                    // Membership is marked first, so the other-group update and insertItemInfo
                    // both receive the set that already includes "homeStage".
                    groupSet.add("homeStage");
                    AppGroupHelper.updateGroupItems(groupSet, group, itemInfo.appId, true);
                    AppGroupHelper.insertItemInfo(itemInfo, helper.homeGroup.get(0), helper.homeGroup, groupSet);
                    TraceLogger traceLogger = LoggerFactory.getTraceLogger();
                    Object groupList = groupSet;
                    if (groupSet.size() == 0) {
                        groupList = "null";
                    }
                    traceLogger.debug("AppGroupHelper", "changeItemState, remove item from other_group, item = "
                            + itemInfo.appId + " ;groupId = " + groupId + " ;new groupList = " + groupList);
                }
            }
        } else if ("com.alipay.android.phone.openplatform.delete.app".equals(action)) {//应用删除的广播
            activity.reloadItems();
            LoggerFactory.getTraceLogger().info("AppGroupActivity", "HOME_APP_DELETE_INTENT");
        }
    }
}
