/*
 * On click, hands a fixed alipays scheme URL for the open platform tool to
 * AppGroupActivity.processScheme.
 */
package com.alipay.android.phone.home.appgroup;

import android.view.View;

final class OpenToolClickListener implements View.OnClickListener {
    final AppGroupActivity activity;

    OpenToolClickListener(AppGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppGroupActivity.processScheme("alipays://platformapi/startapp?appId=10000111&TARGET=openplatformTool");
    }
}
