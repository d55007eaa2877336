/*
 * Runs in the main process on the service's handler thread and carries out share requests sent
 * from a lite process. Each WHAT_DOSHARE message is unpacked from its Bundle. A ShareActionReplier
 * bound to the message's replyTo is set as the action listener, and silentShare then runs locally,
 * so results travel back over IPC.
 */
package com.alipay.mobile.framework.service.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.alipay.mobile.common.share.ShareContent;

/**
 * @ingroup Share
 * @brief 主进程处理轻量级进程分享请求的Handler
 *
 */
final class SilentShareRequestHandler extends Handler {
    public static final int WHAT_DOSHARE = 0x01;

    final ShareServiceImpl  shareService;

    public SilentShareRequestHandler(ShareServiceImpl shareService, Looper looper) {
        super(looper);
        this.shareService = shareService;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case WHAT_DOSHARE:
            Bundle data = message.getData();
            // These keys must match those written by ShareServiceImpl.silentShare in the lite
            // process.
            ShareContent content = (ShareContent) data.getSerializable("ShareContent");
            int channel = data.getInt("shareType");
            String biz = data.getString("biz");
            Messenger replyTo = message.replyTo;

            // Set shareActionListener
            this.shareService.setShareActionListener(new ShareActionReplier(this, replyTo));
            // The listener is set before sharing so this request's results reach its sender; the
            // next request replaces it.
            this.shareService.silentShare(content, channel, biz);
            break;

        default:
            break;
        }
    }

}
