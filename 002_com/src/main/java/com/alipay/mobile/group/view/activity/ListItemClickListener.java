/*
 * Dialog item listener that forwards the chosen index to GroupHomeActivity.onH5MenuItemClick and
 * logs any Exception it throws, checked or unchecked.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.common.logging.LogCatLog;

final class ListItemClickListener implements AUListDialog.OnItemClickListener {
    final GroupHomeActivity activity;
    ListItemClickListener(GroupHomeActivity activity) {
		this.activity = activity;
    }
    
    @Override
    public final void onItemClick(int which) {
        try {
            GroupHomeActivity.onH5MenuItemClick(activity, which);
        } catch (Exception e) {
            LogCatLog.e("GroupHomeActivity", e);
        }
    }    
};
