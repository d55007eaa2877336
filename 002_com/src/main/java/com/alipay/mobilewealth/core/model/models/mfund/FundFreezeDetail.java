/*
 * Serializable ToString bean describing one freeze: its amount, date and type, all stored as plain
 * strings.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundFreezeDetail extends ToString
    implements Serializable
{

    public FundFreezeDetail()
    {
    }

    public String freezeAmout;
    public String freezeDate;
    public String freezeType;
}
