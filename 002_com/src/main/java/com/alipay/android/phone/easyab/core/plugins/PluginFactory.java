/*
 * Builds one plugin per field of a BizRule and passes properties only when every plugin accepts
 * them. The plugins run in a fixed order (client version, time interval, OS level, model,
 * manufacturer, white list, user id), and checking stops at the first rejection.
 */
package com.alipay.android.phone.easyab.core.plugins;

import com.alipay.android.phone.easyab.core.InherentProperties;
import com.alipay.android.phone.easyab.core.config.BizRule;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * 处理器工厂类，用于将各种插件进行生产包装组合
 */
public class PluginFactory {

    /**
     * 插件类型
     */
    enum PluginType {
        WALLET_VERSION,
        INTERVAL,
        OS_VERSION,
        MODEL,
        MANUFACTURER,
        WHITE_LIST,
        USER
    }

    /**
     * LinkedHashMap keeps insertion order, so checkRule visits the plugins in the order the
     * constructor puts them.
     */
    private LinkedHashMap plugins = new LinkedHashMap();  //插件列表

    public PluginFactory(BizRule rule) { // 构造方法，将规则逐个生产插件封装放入插件列表
        plugins.put(PluginType.WALLET_VERSION, new WalletRulePlugin(rule.walletRule));
        plugins.put(PluginType.INTERVAL, new TimeIntervalRulePlugin(rule.intervalRule));
        plugins.put(PluginType.OS_VERSION, new OsRulePlugin(rule.osRule));
        plugins.put(PluginType.MODEL, new ModelRulePlugin(rule.modelRule));
        plugins.put(PluginType.MANUFACTURER, new ManufacturerRulePlugin(rule.manufacturerRule));
        plugins.put(PluginType.WHITE_LIST, new WhiteListRulePlugin(rule.whiteListRule));
        plugins.put(PluginType.USER, new UserRulePlugin(rule.userRule));
    }

    public boolean checkRule(InherentProperties properties) { //参数校验
        boolean isHit = true;

        Set<PluginType> keySet = plugins.keySet(); // 获取插件类型集合
        Iterator it = keySet.iterator();

        while (it.hasNext()) {
            PluginType key = (PluginType) it.next();
            BasePlugin plugin = (BasePlugin) plugins.get(key);  // 获取对应插件类型的插件
            isHit = plugin.checkRule(properties);
            // Each plugin passes on an empty rule only if its own property is present, so even an
            // all-empty BizRule fails when, say, userId is empty.
            if (!isHit) {  // 如果当前规则检验不通过 直接退出
                break;
            }
        }
        return isHit;
    }
}
