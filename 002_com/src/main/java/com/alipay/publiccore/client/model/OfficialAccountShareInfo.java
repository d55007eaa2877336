package com.alipay.publiccore.client.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Gathers share data for an account: three raw maps of summaries and links, a follower count held
 * as an int that starts at 0, and icon paths.
 */
public class OfficialAccountShareInfo implements Serializable {

    public Map summaryMap;
    public Map shortLinkMap;
    public Map longLinkMap;
    public int followCount;
    public String bigIconPath;
    public String mediumIconPath;
    public String smallIconPath;
    public String logoUrl;
}
