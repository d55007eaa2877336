/*
 * Result built by ScanConfigParser: a scene id and page listener from the engine registry, plus
 * bar, tab and more-menu settings.
 */
package com.alipay.phone.scancode.pageconfig;

import com.alipay.mobile.scan.arplatform.config.PageListener;

import java.util.List;

public final class ScanPageConfig {

    public String sceneId;

    /** 页面级监听器 */
    public PageListener pageListener;
    /** 条类配置*/
    public ScanBarConfig barConfig;
    /** TAB配置*/
    public ScanItemConfig tabConfig;
    /** "更多"菜单列表*/
    public List<MoreActionItem> moreItems;
}
