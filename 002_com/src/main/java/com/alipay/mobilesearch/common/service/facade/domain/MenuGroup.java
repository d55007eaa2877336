package com.alipay.mobilesearch.common.service.facade.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serializable named group of menu entries. menuInfos may be null.
 */
public class MenuGroup extends ToString implements Serializable {
    public List<MenuInfo> menuInfos;
    public String name;
    public String code;
    public String style;
    /** The group's signature and extra config for the filter panel; null when the server sends none. */
    public String signature;
    public Map<String, String> config;
}
