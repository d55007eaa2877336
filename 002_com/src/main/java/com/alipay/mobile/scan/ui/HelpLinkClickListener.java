/*
 * Positive-button handler that picks a help page address, opens it and then destroys the
 * application. The address comes from the scan config service first. If that is missing or empty,
 * a built-in default is used when extras is null; otherwise the ext_help_scheme entry of extras is
 * used.
 */
package com.alipay.mobile.scan.ui;

import android.text.TextUtils;

import com.alipay.android.phone.config.LowBlockingConfigService;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;
import com.alipay.mobile.scan.util.ScanUtils;
import com.alipay.mobile.scan.util.ServiceLocator;

import java.util.Map;

/**
 * 用户点击帮助后打开帮助链接并销毁应用
 *
 */
/*package*/ final class HelpLinkClickListener implements OnClickPositiveListener {

	final Map extras;
	final BaseScanFragment fragment;

	HelpLinkClickListener(BaseScanFragment fragment, Map extras) {
		this.fragment = fragment;
		this.extras = extras;
	}

	public final void onClick() {
		LowBlockingConfigService configService = (LowBlockingConfigService) ServiceLocator.getInstance().getService(LowBlockingConfigService.class.getName());
        String helpLink = null;
        if (configService != null) {
        	helpLink = configService.getConfig("android-phone-wallet-scan", "SCAN_CAMERA_ERROR_HELP_LINK_PARAMS");
        }
        // An empty config value counts as absent, the same as a missing service.
        if (TextUtils.isEmpty(helpLink)) {
            if (extras == null) {
            	helpLink = "https://support.example/detailSolution.htm?questionId=201602034299&token=TOKEN_PLACEHOLDER&knowledgeType=1";
            } else {
            	helpLink = (String) extras.get("ext_help_scheme");
            }
        }
        
        // Without an activity, neither the page is opened nor the app destroyed. With one, the
        // page is opened before the destroy call.
        if (fragment.activity != null) {
            ScanUtils.openH5Page(helpLink);
            fragment.activity.getActivityApplication().destroy(null);
        }
	}

}
