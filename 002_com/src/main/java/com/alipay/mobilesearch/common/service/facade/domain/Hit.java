/*
 * A single search hit with identity, display, template and action strings, string maps of extra
 * data, and lists of PromotionInfo, FeatureInfo, icons and plugin maps. No field is initialised,
 * so any list or map may be null.
 */
package com.alipay.mobilesearch.common.service.facade.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Hit extends ToString implements Serializable {
    public String bizId;
    public String debugDocTrace;
    public String desc;
    public Map<String, String> ext;
    public String icon;
    public String name;
    public Map<String, String> objExt;
    public List<PromotionInfo> promotionInfos;
    public List<String> actIcons;
    public List<FeatureInfo> featureInfos;
    public String templateId;
    public String templateJson;
    public String actionType;
    public String actionParam;
    public List<Map<String, String>> pluginInfos;
    public Map<String, String> tempExt;
}
