/*
 * Handles one sync command: it always reports the command as received, and for a fullUpdate
 * command it also reloads all space info from the server. FullUpdateCallback reports the command
 * as handled once that reload succeeds.
 */
package com.alipay.android.phone.businesscommon.advertisement.sync;

import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.rome.mpaasapi.model.SyncCommand;

final class SyncCommandTask implements Runnable {
    final SyncCommand command;
    final AdSyncCallbackImpl owner;

    SyncCommandTask(AdSyncCallbackImpl owner, SyncCommand syncCommand) {
        this.owner = owner;
        this.command = syncCommand;
    }

    @Override
    public final void run() {
        AdLog.logTrace("onReceiveCommand:" + "  [ AdSyncCallbackImpl ]"
                + " [ syncCommand=" + this.command + " ]");// 收到命令，回复一个消息
        AdLog.logTrace("reportCmdReceived:");
        CdpConfig.getInstance().syncApi.reportCmdReceived(this.command.userId, this.command.biz,
                this.command.id);
        // Exact, case-sensitive match; any other command is acknowledged as received and nothing
        // more.
        if (StringUtils.equals("fullUpdate", this.command.command)) {
            // 收到fullUpdate命令，直接重新加载服务端广告
            AdExecutorService.getInstance().initSpaceInfo(
                    new FullUpdateCallback(this));
        }
    }

}
