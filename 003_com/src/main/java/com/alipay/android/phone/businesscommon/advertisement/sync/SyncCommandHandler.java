/*
 * Runnable that processes one pushed sync command. It logs the command and reports its receipt.
 * Then, only when the command string equals "fullUpdate", it asks AdExecutor to reload space info
 * with a FullUpdateCallback that records completion.
 */
package com.alipay.android.phone.businesscommon.advertisement.sync;

import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.rome.mpaasapi.model.SyncCommand;

/** Handle sync command */
final class SyncCommandHandler implements Runnable {
    final SyncCommand  command;
    final AdSyncCallback callback;

    SyncCommandHandler(AdSyncCallback callback, SyncCommand command) {
        this.callback = callback;
        this.command = command;
    }

    @Override
    public final void run() {
        AdLogger.d("onReceiveCommand: " + " [ AdSyncCallbackImpl ]" + " [ syncCommand=" + command + " ]");
        // Receipt is reported before the command is recognised, so unknown commands are
        // acknowledged too.
        AdSyncCallback.reportCmdReceived(command.userId, command.biz, command.id);

        // 指令识别
        if (StringUtils.equals("fullUpdate", command.command)) {
            // Any other command value ends here with nothing further done.
            AdExecutor.getInstance().initSpaceInfo(new FullUpdateCallback(new SyncCommandTask(null, this.command)));
        }
    }
}
