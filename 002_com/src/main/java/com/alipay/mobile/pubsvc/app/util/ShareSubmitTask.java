/*
 * Carries the arguments of one share-dialog request, so that callShareService can run
 * CommonShareService.share on the UI thread. extraInfo is the map from channel to content, and
 * content is the fallback for channels not in that map.
 */
package com.alipay.mobile.pubsvc.app.util;

import android.content.Context;
import android.view.View;

import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.service.common.share.CommonShareService;

import java.util.HashMap;

final  class ShareSubmitTask implements Runnable {
    final CommonShareService shareService;
    final View view;
    final String title;
    /**
     * Raw HashMap holding Integer share types mapped to ShareContent, as built by
     * OfficialAccountShare.
     */
    final HashMap extraInfo;
    final Context context;
    final ShareContent content;
    final String bizName;

    ShareSubmitTask(CommonShareService shareService, Context context, View view, String title,  HashMap extraInfo, ShareContent content, String bizName) {
        this.shareService = shareService;
        this.context = context;
        this.view = view;
        this.title = title;
        this.extraInfo = extraInfo;
        this.content = content;
        this.bizName = bizName;
    }

    public final void run() {
        this.shareService.share(context, this.view, this.title, this.extraInfo, this.content, this.bizName, null);
    }
}
