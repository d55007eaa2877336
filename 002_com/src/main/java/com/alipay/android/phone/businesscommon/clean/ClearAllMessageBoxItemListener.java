/*
 * Handles a tap on the single-item message box sheet. It makes sure the message box service is
 * available, then schedules a background task that clears every message.
 */
package com.alipay.android.phone.businesscommon.clean;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.android.phone.messageboxstatic.api.MsgboxInfoService;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

import java.util.concurrent.TimeUnit;

final class ClearAllMessageBoxItemListener implements AdapterView.OnItemClickListener {
    final CleanUI ui;

    ClearAllMessageBoxItemListener(CleanUI cleanUI) {
        this.ui = cleanUI;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The service is looked up once and cached on the UI, so the background task can use it
        // directly.
        if (this.ui.msgboxInfoService == null) {
            this.ui.msgboxInfoService = ((MsgboxInfoService) this.ui.findServiceByInterface(MsgboxInfoService.class.getName()));
        }
        AsyncTaskExecutor.getInstance().schedule(new ClearAllMessagesTask(this), "CleanMessageBoxOnlyAll", 0L, TimeUnit.SECONDS);
    }
}
