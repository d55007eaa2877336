/*
 * Handles a tap on the exclusive-feedback row. It reads which page the flipper is showing, looks
 * up the matching ExclusiveInfoDTO and opens its url, through the scheme service for scheme links
 * and as a web page otherwise, then sends a local read broadcast. The click is logged under the
 * row's tracking tag even when no url was opened.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.net.Uri;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ExclusiveInfoDTO;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.biz.core.ServiceLocator;
import com.alipay.mobile.alipassapp.ui.list.model.ExclusiveState;
import com.alipay.mobile.framework.service.common.SchemeService;

final class ExclusiveClickListener implements View.OnClickListener {

    final ExclusiveState item;
    final ExclusiveHolder holder;

    ExclusiveClickListener(ExclusiveHolder holder, ExclusiveState item) {

        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // Taps that come too soon after the previous one are dropped before anything runs,
        // including the tracking log.
        if (CommonUtils.isFastClick()) {
            return;
        }

        // The flipper's page index is also the list index. If the flipper shows child 2 and the
        // list has 3 entries, the third entry is opened; with only 2 entries, nothing opens.
        int curritem = holder.flipper.getDisplayedChild();
        if(item.exclusiveInfos!=null&&item.exclusiveInfos.size()>curritem) {
            ExclusiveInfoDTO info = item.exclusiveInfos.get(curritem);

            if (info.url != null) {
                String url = info.url;
                if (url.startsWith("alipays")) {
                    SchemeService schemeService = ServiceLocator.getSchemeService();
                    // With no scheme service, the link is neither opened nor reported as read.
                    if (schemeService != null) {
                        schemeService.process(Uri.parse(url));
                        PassUtils.sendLocalBroadcast( holder.owner.activity,
                                "com.eg.android.AlipayGphone.alipass.action.EXCLUSIVE_READ", null);
                    }
                } else {
                    PassUtils.openWebPage(url, false);
                    PassUtils.sendLocalBroadcast( holder.owner.activity,
                            "com.eg.android.AlipayGphone.alipass.action.EXCLUSIVE_READ", null);
                }

            }
        }
        SpmMonitorWrap.behaviorClick(holder.owner.activity, "a5.b12.c38.d259", new String[]{});
    }
}
