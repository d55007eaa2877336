/*
 * Handles a tap in the three-option message box sheet. It caches the message box service on the
 * UI, then schedules ClearMessageBoxTask with the tapped position on a background executor.
 */
package com.alipay.android.phone.businesscommon.clean;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.android.phone.messageboxstatic.api.MsgboxInfoService;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

import java.util.concurrent.TimeUnit;

final class MessageBoxItemClickListener implements AdapterView.OnItemClickListener {
    final CleanUI ui;

    MessageBoxItemClickListener(CleanUI cleanUI) {
        this.ui = cleanUI;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.ui.msgboxInfoService == null) {
            this.ui.msgboxInfoService = ((MsgboxInfoService) this.ui.findServiceByInterface(MsgboxInfoService.class.getName()));
        }
        // The position is passed through unchanged; ClearMessageBoxTask maps 0, 1 and 2 to its
        // cutoffs.
        AsyncTaskExecutor.getInstance().schedule(new ClearMessageBoxTask(this, position), "CleanMessageBox", 0L, TimeUnit.SECONDS);
    }
}
