package com.alipay.publicexprod.core.client.model;

import java.io.Serializable;

/**
 * An advertisement shown in the public account market: the media to show and where a tap leads.
 */
public class AdEntity implements Serializable {
    public String mediaUrl;
    public String targetUrl;
}
