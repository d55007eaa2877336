/*
 * Serializable holder of a recommendation result with titles, template data, raw lists of hotwords
 * and entries, and a success flag.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.List;

public class Mrp implements Serializable {
    public String hotwordRecommendId;
    public List hotwords;
    public List mrps;
    public String recommendId;
    public String searBoxTitle;
    public boolean success;
    public String templateId;
    public String templateJson;
    public String templateUrl;
    public String title;
}
