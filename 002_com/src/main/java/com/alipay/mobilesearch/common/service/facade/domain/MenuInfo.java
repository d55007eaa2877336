/*
 * A filter menu node that may nest child MenuInfo entries in subMenuInfos, which forms a tree.
 * order is a boxed Integer, so unlike count it can be null.
 */
package com.alipay.mobilesearch.common.service.facade.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MenuInfo extends TopNCompare implements Serializable {
    public String name;
    public Map<String, String> config;
    public String code;
    public String style;
    public int count;
    public List<MenuInfo> subMenuInfos;
    public boolean isSelected;
    public List<String> icons;
    public String dname;
    public Integer order;
}
