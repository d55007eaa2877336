/*
 * Serializable holder for one button's title text and target URL, both plain public strings.
 */
package com.alipay.mobilewealth.biz.service.gw.model.account;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class AccHomeButtonInfo extends ToString implements Serializable {
    public String buttonTitle;
    public String buttonUrl;
}
