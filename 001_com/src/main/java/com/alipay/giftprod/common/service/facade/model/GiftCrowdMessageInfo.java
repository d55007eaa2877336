/*
 * Serializable data holder for one crowd gift message: IDs, state, template and resource data,
 * timestamps, display flags, a sort level and a free-form string map. Every field is public and is
 * read or written directly.
 */
package com.alipay.giftprod.common.service.facade.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.giftprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * GiftCrowdMessageInfo
 *
 */
public class GiftCrowdMessageInfo extends ToString implements Serializable {

    public String        id;
    public String        userId;
    public String        bizType;
    public String        state;
    public String        templateCode;
    public String        resourceType;
    public String        couponId;
    public Date          gmtModified;
    public Date          gmtClientShow;
    public String        linkUrl;
    public String        iconUrl;
    public String        templateJson;
    /**
     * No constructor logic sets these fields, so the booleans start false, sortLevel starts at 0,
     * and the object fields start null.
     */
    public boolean       redDot;
    public boolean       visible;
    public int           sortLevel;
    public String        formateGmtModify;
    /**
     * Stays null unless a caller assigns a map.
     */
    public Map<String, String> extInfo;
    public boolean flashShow;

    public GiftCrowdMessageInfo() {
        // Never taken; only keeps ClassVerifier referenced
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
