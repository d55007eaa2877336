package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * Serializable ToString bean holding share content: a title, body text, image url and target url,
 * all strings.
 */
public class FundShareInfo extends ToString
    implements Serializable
{

    public FundShareInfo()
    {
    }

    public String title;
    public String content;
    public String imgUrl;
    public String targetUrl;
}
