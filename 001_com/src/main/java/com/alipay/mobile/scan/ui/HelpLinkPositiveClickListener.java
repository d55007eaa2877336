/*
 * Positive-button handler that opens a help page in an H5 view and then destroys the activity
 * application. The page address comes from configuration, with a built-in fallback address.
 */
package com.alipay.mobile.scan.ui;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.scan.util.ScanUtils;
import com.alipay.mobile.scan.util.ServiceLocator;

final class HelpLinkPositiveClickListener implements APNoticePopDialog.OnClickPositiveListener{
    
    final BaseScanFragment fragment;
    
    
    HelpLinkPositiveClickListener(BaseScanFragment baseScanFragment) {
        this.fragment = baseScanFragment;
    }

    @Override
    public final void onClick() {
        // 设置了用户点击连接按钮事件
        final ConfigService cs = (ConfigService) ServiceLocator.getInstance().getService(ConfigService.class.getName());
        String helpLink = null;
        if (cs != null) {
            String configLink = cs.getConfig("SCAN_CAMERA_ERROR_HELP_LINK_PARAMS");
            helpLink = configLink;
        }
        // TextUtils.isEmpty treats null as empty, so this covers a missing service as well as a
        // null or empty config value.
        if (TextUtils.isEmpty(helpLink)) {
            helpLink = "https://support.example/detailSolution.htm?questionId=201602034299&token=TOKEN_PLACEHOLDER&knowledgeType=1";
        }
        // If the fragment has no activity, neither the page is opened nor the app exits.
        if (this.fragment.activity != null) {
            ScanUtils.openH5Page(helpLink);
            this.fragment.activity.getActivityApplication().destroy(null);
        }
    }
}
