/*
 * Serializable home widget entry made of five strings: widget id, description, extra info, opText
 * and jump URL.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class WealthHomeInfo extends ToString implements Serializable {
    public String desc;
    public String extraInfo;
    public String jumpUrl;
    public String opText;
    public String widgetId;
}
