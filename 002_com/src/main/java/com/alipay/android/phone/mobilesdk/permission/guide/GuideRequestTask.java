package com.alipay.android.phone.mobilesdk.permission.guide;

import android.app.Activity;

import com.alipay.mobileappcommon.biz.rpc.pginfo.model.PgTemplateInfoPB;

/**
 * Defers a single-permission guide: when run, it asks the service to show the guide for
 * permissions[index], passing the shared results array, the same index and the chosen template.
 * Being a Runnable, the call can be posted to a thread or handler.
 */
final class GuideRequestTask implements Runnable {
    final Activity activity;

    final String bizType;

    final PermissionType[] permissions;

    /**
     * Must lie within permissions, or run throws ArrayIndexOutOfBoundsException.
     */
    final int index;

    final PermissionGuideResult[] results;

    final PgTemplateInfoPB template;

    final PermissionGuideServiceImpl guideService;

    GuideRequestTask(PermissionGuideServiceImpl guideService, Activity activity, String bizType, PermissionType[] permissions, int index, PermissionGuideResult[] results, PgTemplateInfoPB template) {
        this.guideService = guideService;
        this.activity = activity;
        this.bizType = bizType;
        this.permissions = permissions;
        this.index = index;
        this.results = results;
        this.template = template;
    }

    public final void run() {
        this.guideService.showPermissionGuide(this.activity, this.bizType, this.permissions[this.index], this.results, this.index, this.template);
    }
}
