/*
 * Opens the target of a benefit label tapped in a privilege row, choosing by the label's type.
 * "openWeb" passes more to IntentLauncher, "openNative" opens the member detail page, and
 * "openSchema" treats more's url as either a URI or a package name. The behaviour log is written
 * first, even when no branch matches and nothing opens.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.ui.common.IntentLauncher;
import com.alipay.mobile.alipassapp.util.BehaviorTracker;
import com.alipay.mobile.common.utils.StringUtils;

/** 利益点明细页跳转 */
final class OfferDetailClickListener implements View.OnClickListener {
    private final CardDetailDelegate host;
    private final String type;
    private final AlipassInfo.More more;

    OfferDetailClickListener(CardDetailDelegate host, String type, AlipassInfo.More more) {
        this.host = host;
        this.type = type;
        this.more = more;
    }

    @Override
    public final void onClick(View v) {
        //行为监控
        BehaviorTracker.logBehavior(1, "UC-HYK-12", "offerDetails");
        //webview跳转
        if (StringUtils.equals("openWeb", type)) {
            Intent data = new Intent();
            data.putExtra("more", more);
            IntentLauncher.getInstance().launch(data);
        } else if (StringUtils.equals("openNative", type)) { //本地跳转
            host.openMoreDetail(more);
        } else if (StringUtils.equals("openSchema", type)) {//外部跳转
            // A null More or a blank url ends the tap with nothing opened.
            if (more == null || StringUtils.isBlank(more.getUrl())) {
                return;
            }
            String packageName = more.getUrl();
            String url =  more.getUrl();
            String urlScheme = url == null ? "" : Uri.parse(url).getScheme();
            // A url with a scheme, such as one starting with "https:", is sent as an ACTION_VIEW
            // intent. A value without a scheme is looked up as a package name and launched through
            // the micro application context, but only if the package manager returns a launch
            // intent.
            if (StringUtils.isNotEmpty(urlScheme)) {
                Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                AlipayUtils.startActivity(newIntent);
            } else {
                PackageManager packageManager = host.getContext().getPackageManager();
                Intent intent = null;
                if (packageManager != null) {
                    intent = packageManager.getLaunchIntentForPackage(packageName);
                }
                if (intent != null) {
                    host.activityApplication.getMicroApplicationContext().startActivity(host.activityApplication, intent);
                }
            }
        }
    }
}
