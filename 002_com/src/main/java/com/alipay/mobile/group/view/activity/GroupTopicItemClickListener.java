/*
 * Dialog item listener that opens the menu URL at the clicked position through
 * GroupTopicActivity.openMenuUrl, logging a malformed URL or bad URI instead of letting either
 * exception escape.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.common.logging.LogCatLog;

import java.net.MalformedURLException;
import java.net.URISyntaxException;

final class GroupTopicItemClickListener implements AUListDialog.OnItemClickListener {
    final GroupTopicActivity activity;

    GroupTopicItemClickListener(GroupTopicActivity groupTopicActivity) {
        this.activity = groupTopicActivity;
    }

    public final void onItemClick(int position) {
        try {
            // The clicked position is passed unchanged as the menu index.
            GroupTopicActivity.openMenuUrl(this.activity, position);
        } catch (MalformedURLException e) {
            LogCatLog.e("GroupTopicActivity", e);
        } catch (URISyntaxException e2) {
            LogCatLog.e("GroupTopicActivity", e2);
        }
    }
}
