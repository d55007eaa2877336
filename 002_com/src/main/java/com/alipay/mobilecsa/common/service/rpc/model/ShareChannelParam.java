/*
 * Serializable holder of one channel's share content: channel name, title, description and target
 * url.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class ShareChannelParam extends ToString implements Serializable {
    public String channel;
    public String desc;
    public String targetUrl;
    public String title;

    public ShareChannelParam() {
    }
}
