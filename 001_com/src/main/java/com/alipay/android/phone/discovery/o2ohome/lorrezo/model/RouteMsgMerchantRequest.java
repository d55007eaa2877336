/*
 * Route message that carries a single label id through a plain getter and setter; the id stays
 * null until set.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.model;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

public class RouteMsgMerchantRequest extends BaseRouteMessage {

    private String mLabelId;

    public String getLabelId() {
        return mLabelId;
    }

    public void setLabelId(String labelId) {
        this.mLabelId = labelId;
    }
}
