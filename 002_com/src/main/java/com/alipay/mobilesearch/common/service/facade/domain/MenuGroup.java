package com.alipay.mobilesearch.common.service.facade.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable named group of menu entries. menuInfos may be null.
 */
public class MenuGroup extends ToString implements Serializable {
    public List<MenuInfo> menuInfos;
    public String name;
    public String code;
    public String style;
}
