/*
 * Route message carrying a label id and a label name; the two setters are independent, so either
 * field may still be null when a receiver reads it.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.model;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

public class RouteMsgMerchantTitle extends BaseRouteMessage {

    private String labelId;
    private String labelName;

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
