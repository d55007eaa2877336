/*
 * Groups share data for one account: summary and link maps, icon paths, a logo and an int follow
 * count that defaults to 0.
 */
package com.alipay.publiccore.client.model;

import java.io.Serializable;
import java.util.Map;

public class OfficialAccountShareInfo implements Serializable {
    
	/*
     * 服务窗摘要
     */
    public Map<String,String> summaryMap;
    public Map<String,String> shortLinkMap;
    public Map<String,String> longLinkMap;
    public String smallIconPath;
    public String mediumIconPath;
    public String bigIconPath;
    public String logoUrl;
    public int followCount;

}
