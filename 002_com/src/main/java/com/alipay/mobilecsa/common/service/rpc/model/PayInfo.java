/*
 * Serializable holder of pay prompt data: title, icon, url and texts for a button and a countdown
 * button.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class PayInfo extends ToString implements Serializable {
    public String btn;
    public String countDownBtn;
    public String icon;
    public String title;
    public String url;

    public PayInfo() {
    }
}
