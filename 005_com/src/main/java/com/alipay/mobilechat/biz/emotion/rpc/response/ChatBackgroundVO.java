/*
 * Serializable entry for one chat background, holding originalFid, thumbnailFid, a name and a
 * textColor, all as strings.
 */
package com.alipay.mobilechat.biz.emotion.rpc.response;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class ChatBackgroundVO extends ToStringObj implements Serializable {
    public String  originalFid;
    public String  thumbnailFid;
    public String  name;
    public String  textColor;
}
