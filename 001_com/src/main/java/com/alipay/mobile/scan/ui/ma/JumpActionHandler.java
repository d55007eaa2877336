/*
 * Opens the url of an action item: http urls are passed as the url argument to startApp, and
 * alipays scheme urls go to SchemeService. Urls matching neither ScanUtils test are ignored
 * without a log, while urls rejected by the checks inside a branch are logged under JumpUtil.
 */
package com.alipay.mobile.scan.ui.ma;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobile.scan.util.ScanUtils;
import com.alipay.phone.scancode.d.ActionItem;

/**
 * A builtin message action handler used to jump to supplied target url.
 */
final class JumpActionHandler implements MaItemAction {
    /**
     * Item whose url field chooses the branch in execute.
     */
    final ActionItem target;
    final MaScanTopView topView;

    JumpActionHandler(MaScanTopView topView, ActionItem target) {
        this.topView = topView;
        this.target = target;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void execute() {
        // ScanUtils picks the branch, and the check inside it then requires a non-empty string
        // starting with http before anything is launched.
        if (ScanUtils.isHttpUrl(target.url)) {
            String url = target.url;
            if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
                ScanLogger.error2("JumpUtil",
                        String.format("The supplied url: %s can't be processed by H5 container.", url));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            if (TextUtils.isEmpty("20000067")) {
                ScanLogger.error2("JumpUtil", "The argument appid can't be empty.");
                return;
            }
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("10000007", "20000067", bundle);
        } else if(ScanUtils.isAlipayUrl(target.url)){
            String scheme = target.url;
            if (!TextUtils.isEmpty(scheme) && scheme.trim().startsWith("alipays://")) {
                ((SchemeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(SchemeService.class.getName())).process(Uri.parse(scheme));
                return;
            }
            ScanLogger.error2("JumpUtil",
                    String.format("The supplied scheme: %s can't be processed by scheme service.", scheme));
        }
    }
}
