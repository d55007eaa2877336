/*
 * Extends OfficialBaseInfo with account details such as latest news, organization, follow state,
 * VIP flag, follower count and several URLs. It is Serializable, and its list of hot services is a
 * raw List.
 */
package com.alipay.publiccore.client.model;

import java.io.Serializable;
import java.util.List;

public class OfficialAccountInfo extends OfficialBaseInfo implements Serializable {

    public String loginId;
    public String latestNews;
    public String latestNewsTemplateId;
    public String orgName;
    public String followType;
    /**
     * certified, isFollow and isShowOrgName start as the text "0"; the empty constructor adds
     * nothing beyond these initializers.
     */
    public String certified = "0";
    public String isFollow = "0";
    public List hotServiceList;
    public String isShowOrgName = "0";
    public String orgInfoUrl;
    public String publicBizType;

    public String isVip;

    public String followCount;

    public String waterMarkUrl;
    public String frontCoverUrl;
    public String feedbackUrl;
    public String gotoUrl;
    public OfficialAccountInfo(){

    }
}
