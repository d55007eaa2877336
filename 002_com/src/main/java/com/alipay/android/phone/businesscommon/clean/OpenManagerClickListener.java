/*
 * Opens the manager page by passing a fixed alipays scheme URI to the scheme service. The service
 * is looked up on first use and then kept on the UI.
 */
package com.alipay.android.phone.businesscommon.clean;

import android.net.Uri;
import android.view.View;

import com.alipay.mobile.framework.service.common.SchemeService;

/**
 * 创建打开管理中心的服务
 */
final class OpenManagerClickListener implements View.OnClickListener {
    final CleanUI ui;

    OpenManagerClickListener(CleanUI cleanUI) {
        ui = cleanUI;
    }

    public final void onClick(View view) {
        if (this.ui.schemeService == null) {
            ui.schemeService = (SchemeService) ui.findServiceByInterface(SchemeService.class.getName());
        }
        ui.schemeService.process(Uri.parse("alipays://platformapi/startapp?appId=20000999&path=manager"));
    }
}
