package com.alipay.android.phone.mobilesdk.permission.guide;

import android.app.Activity;

import com.alipay.mobileappcommon.biz.rpc.pginfo.model.PgTemplateInfoPB;

/**
 * What the buttons of one single-template dialog share: the service and its pipeline, the results
 * array and the slot of this permission, the scene (templateInfo) the guide is logged under, the
 * template shown and the activity it is shown on.
 */
final class GuideDialogState {
    final PermissionGuideServiceImpl service;
    final Activity activity;
    final String templateInfo;
    final PermissionGuideResult[] results;
    final int index;
    final PgTemplateInfoPB template;

    GuideDialogState(PermissionGuideServiceImpl service, Activity activity, String templateInfo, PermissionGuideResult[] results, int index, PgTemplateInfoPB template) {
        this.service = service;
        this.activity = activity;
        this.templateInfo = templateInfo;
        this.results = results;
        this.index = index;
        this.template = template;
    }
}
