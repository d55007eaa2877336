package com.alipay.android.mobilesearch.biz.rpc.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One item of a group record, with the template it is drawn by and the action it opens.
 */
public class Hit implements Serializable {
    public String bizId;
    public String name;
    public String desc;
    public String icon;
    public Map<String, String> ext;
    public List<String> actIcons;
    public String templateId;
    public String templateJson;
    public String actionType;
    public String actionParam;
}
