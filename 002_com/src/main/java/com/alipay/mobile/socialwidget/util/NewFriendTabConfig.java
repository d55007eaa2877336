/*
 * Keeps the type lists that filter the new-friend tab in static fields shared by all callers. A
 * fixed base list is filled once at class load; reloadFilterTypes builds the dynamic filter list
 * from config and the combined exclude list from both. filterTypes and excludeTypes stay null
 * until the first reload.
 */
package com.alipay.mobile.socialwidget.util;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.util.ConfigUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 新的朋友设置
 */
public class NewFriendTabConfig {
    /**
     * banner的基础排除列表，这里放置一些必须排除的类型
     */
    public static List      baseExcludeTypes    = new CopyOnWriteArrayList();

    /**
     * 动态过滤类型
     */
    public static List      filterTypes;

    /**
     * baseExcludeTypes + filterTypes = excludeTypes
     */
    public static List      excludeTypes;

    static {
        // These three types go into excludeTypes on every reload and are removed from any
        // configured filter list.
        baseExcludeTypes.add(Integer.valueOf(-4));
        baseExcludeTypes.add(Integer.valueOf(67));
        baseExcludeTypes.add(Integer.valueOf(103));
    }

    /**
     * 刷新过滤数据
     * @param isRefresh 是否强制刷新
     */
    public static void reloadFilterTypes (boolean isRefresh) {
        // Without force, lists are built only on the first call; each rebuild assigns new list
        // objects, so holders of an earlier list keep the old contents.
        if (filterTypes == null || isRefresh) {
            filterTypes = new CopyOnWriteArrayList();
            List localFilterTypes = ConfigUtil.getFriendTabFilterTypeList();
            filterTypes.addAll(localFilterTypes);
            // Example: config [67, 5, 9] yields filterTypes [5, 9] and excludeTypes [-4, 67, 103,
            // 5, 9], so base types never appear twice; duplicates inside the config list are kept.
            filterTypes.removeAll(baseExcludeTypes);

            excludeTypes = new CopyOnWriteArrayList();
            excludeTypes.addAll(baseExcludeTypes);
            excludeTypes.addAll(filterTypes);

            SocialLogger.info("wd", "bannerlist" + baseExcludeTypes.toString() + " excluedelist + " + excludeTypes + " needReload " + isRefresh);
        }
    }
}
