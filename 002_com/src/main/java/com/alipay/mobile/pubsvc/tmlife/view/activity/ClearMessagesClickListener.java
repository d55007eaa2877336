/*
 * Handles the confirm button of the clear-messages notice dialog: it shows a progress dialog on
 * the message list page, then submits a ClearSysMsgTask for that page's publicId to the
 * presenter's executor.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.tmlife.presenter.ClearSysMsgTask;
import com.alipay.mobile.pubsvc.tmlife.presenter.SysMsgListPresenter;

/**
 * @ClassName: ClearMessagesClickListener
 * @Description: 提示框控件的回调接口的实现类，处理清空消息的确定按钮回调
 */

final class ClearMessagesClickListener implements AUNoticeDialog.OnClickPositiveListener {

    final TMLifeSysMsgListActivity activity;

    ClearMessagesClickListener(TMLifeSysMsgListActivity pactivity) {
        this.activity = pactivity;
    }

    @Override
    public void onClick() {
        // The progress dialog is shown first, so it is already up before the clearing task can
        // finish.
        this.activity.showProgressDialog(null);
        SysMsgListPresenter presenter = this.activity.presenter7;
        String publicId = this.activity.publicId;
        LogCatUtil.debug("PP_TMLifeSysMsgListPresenter", "clearAllMessages: publicId=" + publicId);
        presenter.executor.execute(new ClearSysMsgTask(presenter, publicId));
    }

}
