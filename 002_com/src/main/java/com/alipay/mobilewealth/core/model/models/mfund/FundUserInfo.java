/*
 * Serializable holder for a fund user's account, name and certificate details; all five fields are
 * public and start null.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundUserInfo extends ToString implements Serializable {
    public String account;
    public String certNo;
    public String certNoHiding;
    public String certType;
    public String userName;
}
