/*
 * Serializable holder of a home-page help menu entry: name, image, url, bizType and a badge flag.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class HomePageHelpMenu extends ToString implements Serializable {
    public String bizType;
    public boolean hasBadge;
    public String imageUrl;
    public String name;
    public String url;
}
