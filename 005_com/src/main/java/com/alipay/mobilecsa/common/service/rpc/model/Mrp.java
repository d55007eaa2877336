/*
 * Serializable page template response. It holds a top-level template as JSON, URL and id, a
 * success flag, a navigation title and a recommend id, plus a list of MrpDetail entries that each
 * carry their own template and extension map. The searBoxTitle, hotwordRecommendId and hotwords
 * fields are marked deprecated.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.List;

public class Mrp implements Serializable {

    /**
     * 模版json
     */
    public String templateJson;

    /**
     * 模版地址
     */
    public String templateUrl;

    /**
     * 模版版本
     */
    public String templateId;

    /**
     * 成功
     */
    public boolean success;

    /**
     * "掌柜顶象正在自动变线"
     */
    @Deprecated
    public String searBoxTitle;

    /**
     * 导航标题
     */
    public String title;

    /**
     * hotwordRecommendId IP
     */
    @Deprecated
    public String hotwordRecommendId;

    /**
     * hotWords
     */
    @Deprecated
    public List<String> hotwords;

    /**
     * recommendId
     */
    public String recommendId;

    /**
     * mrps
     */
    public List<MrpDetail> mrps;
}
