/*
 * Menu entry: name, memo, icon URL and menu URL, all plain strings.
 */
package com.alipay.mwealthprod.core.model.toolkit;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * ToolkitMenu.java
 *
 */
public class ToolkitMenu extends ToString implements Serializable {
    public String menuName;
    
    public String menuMemo;
    
    public String iconUrl;
    
    /**
     * No URL format is checked here.
     */
    public String menuUrl;
}
