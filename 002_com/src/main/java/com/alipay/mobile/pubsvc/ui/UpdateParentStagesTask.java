/*
 * Runnable that asks the AppManageService passed at construction to update parent stages for a
 * one-element array holding PublicPlatform.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

final class UpdateParentStagesTask implements Runnable {
    final AppManageService appService;
    final PPChatActivity activity;

    UpdateParentStagesTask(PPChatActivity activity, AppManageService appManageService) {
        this.activity = activity;
        this.appService = appManageService;
    }

    public final void run() {
        this.appService.updateParentStages(new String[]{"PublicPlatform"});
    }
}
