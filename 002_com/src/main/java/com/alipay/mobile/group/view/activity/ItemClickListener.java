package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;

/**
 * Handles the long-press menu of the praise or reward list. Ids 2 and 1 match the items
 * onItemLongClick puts in that menu.
 */
final class ItemClickListener implements SingleChoiceContextMenu.ItemChoiceSelectListener {
    final OptionUserListActivity activity;
    final String userId;

    ItemClickListener(OptionUserListActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onItemClick(int menuItem) {
        switch (menuItem) {
            case 2:
                // The blacklist page reports the chosen reason back through the
                // "NEBULANOTIFY_pullBlacklistReasonChose" broadcast, whose type names the list.
                GroupUtil.openBlacklist(activity.isPraiseList ? "praise" : "reward");
                break;
            case 1:
                OptionUserListActivity.openComplaintPage(activity, userId, activity.circleNo, activity.bizNo);
                break;
            default:
                break;
        }
    }
}
