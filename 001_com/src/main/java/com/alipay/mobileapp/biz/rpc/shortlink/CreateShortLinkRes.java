package com.alipay.mobileapp.biz.rpc.shortlink;

import java.io.Serializable;

/**
 * resultStatus 100 means the server made the short link; shortUrl holds it then.
 */
public class CreateShortLinkRes implements Serializable {

    public int resultStatus;

    public String shortUrl;

    public int getResultStatus() {
        return resultStatus;
    }
}
