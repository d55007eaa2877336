package com.alipay.mobileapp.biz.rpc.shortlink;

import java.io.Serializable;

/**
 * The link to shorten, as the caller built it.
 */
public class CreateShortLinkReq implements Serializable {

    public String originalUrl;
}
