/*
 * Click listener for operation buttons. It lets FieldClickListener act on the type and message
 * first, then logs the click. Fund cards log a fixed behaviour tag, and other cards log a
 * different tag with the link title attached as the title parameter.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.content.Context;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.ui.common.FieldClickListener;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.HashMap;
import java.util.Map;

public final class OperationClickListener extends FieldClickListener {
    final CardDetailView owner;
    /**
     * Button label, sent only with the non-fund click log.
     */
    private String linkTitle;

    public OperationClickListener(CardDetailView owner, Context context, String type,
                                  String message, String notConnectedMessage, String cancelMessage, ActivityApplication
                                          activityApplication, String linkTitle) {
        super(context, type, message, notConnectedMessage, cancelMessage
                , activityApplication);
        this.owner = owner;
        this.linkTitle = linkTitle;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        if (owner.fundCard) {
            SpmMonitorWrap.behaviorClick(owner.getContext(), "a5.b17.c25.d29");
        } else {
            Map params = new HashMap();
            params.put("title", linkTitle);
            SpmMonitorWrap.behaviorClick(owner.getContext(), "a5.b16.c22.d45", params);
        }
    }
}
