package com.alipay.android.phone.mobilesdk.permission.guide;

import android.app.Activity;

/**
 * Defers a combined guide: when run, it hands the activity, business type, shared results and
 * template holder to the service's combined-guide display.
 */
final class GuideSessionTask implements Runnable {
    final Activity activity;

    final String bizType;

    final PermissionGuideResult[] results;

    /**
     * Must already hold its templates when run executes.
     */
    final GuideTemplateHolder templateHolder;

    final PermissionGuideServiceImpl guideService;

    GuideSessionTask(PermissionGuideServiceImpl guideService, Activity activity, String bizType, PermissionGuideResult[] results, GuideTemplateHolder templateHolder) {
        this.guideService = guideService;
        this.activity = activity;
        this.bizType = bizType;
        this.results = results;
        this.templateHolder = templateHolder;
    }

    public final void run() {
        this.guideService.showCombinedGuide(this.activity, this.bizType, this.results, this.templateHolder);
    }
}
