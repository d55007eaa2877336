package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.antui.dialog.AUListDialog;

/**
 * 发布方式选择
 */
final class PublishModeClickListener implements AUListDialog.OnItemClickListener {
    final GroupHomeActivity activity;

    PublishModeClickListener(GroupHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int which) {
        // The row position is the publish mode: 0 text, 1 camera, 2 gallery, as
        // showPublishModeDialog lists them.
        GroupHomeActivity.startPublish(activity, which);
    }
}
