package com.alipay.publicexprod.core.client.model;

import com.alipay.publiccore.client.model.OfficialBaseInfo;

import java.io.Serializable;

/**
 * A recommended public account. isFollowed is "1" once the user follows it, "0" otherwise.
 */
public class OfficialIntelligentRecmdInfo extends OfficialBaseInfo implements Serializable {
    public String isFollowed;
    public String recmdReason;
    public String icon;
    public String gotoUrl;
    public String ruleIds;
}
