package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.antui.dialog.AUListDialog;

final class ListItemClickListener implements AUListDialog.OnItemClickListener {
    final GroupHomeActivity activity;
    ListItemClickListener(GroupHomeActivity activity) {
		this.activity = activity;
    }
    
    @Override
    public final void onItemClick(int which) {
        // The chosen row index goes straight to the activity's handler.
        GroupHomeActivity.access$11400(activity, which);
    }    
};
