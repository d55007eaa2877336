/*
 * Holds a third-party account's display, memo and real names, together with its account id and
 * agreement id.
 */
package com.alipay.publiccore.client.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

public class ThirdPartyAccountInfo extends ToString implements Serializable {

    public String displayName;
    public String thirdAccountId;
    public String memoName;
    public String realName;
    public String agreementId;
}
