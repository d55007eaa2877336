/*
 * Operation button handler: PassLinkClickListener handles the click first with the format and
 * three link strings. The click is then recorded, under the fund-card tag or, for other cards, the
 * non-fund tag plus the operation title.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.content.Context;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.ui.common.PassLinkClickListener;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.HashMap;

public final class OperationClickListener extends PassLinkClickListener {
    final CardDetailPanel host;
    /**
     * Operation alt text, sent as the title parameter only for non-fund cards.
     */
    private String title;
    public OperationClickListener(CardDetailPanel panel, Context context, String s, String s1, String s2, String s3, ActivityApplication activityApplication, String title) {
        super(context, s, s1, s2, s3, activityApplication);
        host = panel;
        this.title = title;
    }	


    @Override
    public final void onClick(View view) {
        super.onClick(view);
        if (host.isFundCard) {
            SpmMonitorWrap.behaviorClick(host.getContext(), "a5.b17.c25.d29",new String[0]);
        } else {
            final HashMap params = new HashMap();
            params.put("title", this.title);
            SpmMonitorWrap.behaviorClick(host.getContext(), "a5.b16.c22.d45",params,new String[0]);
        }
    }
}
