/*
 * Serializable ToString bean for a fund institution: its code, display name and image url as
 * strings.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundInstInfo extends ToString
    implements Serializable
{

    public FundInstInfo()
    {
    }

    public String instCode;
    public String instName;
    public String instImgUrl;
}
