package com.alipay.publicexprod.core.client.model;

import com.alipay.publiccore.client.model.OfficialBaseInfo;

import java.io.Serializable;

/**
 * A public account in a list: the base fields, where it leads and whether the user follows it.
 * isFollow defaults to "0".
 */
public class OfficialAccountInfo extends OfficialBaseInfo implements Serializable {
    public String gotoUrl;
    public String isFollow = "0";
    public String ruleIds;
}
