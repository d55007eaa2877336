/*
 * Route message that carries a label id and a label name, each with a plain getter and setter;
 * both stay null until set, and nothing here checks their values.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.model;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

public class RouteMsgMerchantTitle extends BaseRouteMessage {

    private String mLabelId;
    private String mLabelName;

    public String getLabelId() {
        return mLabelId;
    }

    public String getLabelName() {
        return mLabelName;
    }

    public void setLabelId(String labelId) {
        this.mLabelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.mLabelName = labelName;
    }
}
