/*
 * Normal experiment config. getConfigs asks PluginFactory whether the current properties match the
 * rule, then builds the A or B parameter map. It does so by looking up each ','-separated key in
 * the platform ConfigService and merging the JSON objects stored there. Each outcome is recorded
 * as a behavior event: A, B, or Default when the chosen set yields nothing. mergeConfig lets a
 * patch entry overlay single fields and a rollback entry replace them all.
 */
package com.alipay.android.phone.easyab.core.config;

import android.text.TextUtils;

import com.alipay.android.phone.easyab.core.InherentProperties;
import com.alipay.android.phone.easyab.core.bury.BehaviorBury;
import com.alipay.android.phone.easyab.core.plugins.PluginFactory;
import com.alipay.android.phone.easyab.core.utils.ConfigUtils;
import com.alipay.android.phone.easyab.core.xml.XmlNode;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NormBizConfig extends BizConfig {

    public static final String TAG = "NormBizConfig";

    public NormBizConfig(XmlNode bizNode) {
        super(bizNode, ConfigType.Norm);
    }

    @Override
    protected boolean checkRule(InherentProperties inherentProperties) {
        // A new PluginFactory is built on each call, so it sees the current bizRule, including
        // fields changed by mergeConfig.
        final PluginFactory pluginFactory = new PluginFactory(bizRule);
        return pluginFactory.checkRule(inherentProperties);
    }


    /**
     * 从配置服务获得value
     * @param key 需要获取的key
     * @return 当前key获取的值，如果取不到返回null
     */
    private String getConfigValue(String key) {
        // The service is looked up by interface name on each call. A missing service or an empty
        // value both give null, which jsonString2Map also treats as no config.
        ConfigService configService = (ConfigService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName());
        if (configService == null) {
            return null;
        }
        String value = configService.getConfig(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return value;

    }

    /**
     * 依据配置服务的kv还原需要的配置
     * @param jsonStr key对应value值
     * @return 包含的map配置的转化
     */
    private Map jsonString2Map(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            Map jsonMap = new HashMap();
            // Only a top-level JSON object is accepted; an array or malformed text throws, is
            // logged, and gives null.
            final JSONObject configJO = new JSONObject(jsonStr);
            final Iterator keysIterator = configJO.keys();
            while (keysIterator.hasNext()) {
                final String key = (String) keysIterator.next();
                // opt returns null only for absent keys; JSON null values come back as
                // JSONObject.NULL and are kept.
                final Object value = configJO.opt(key);
                if (value != null) {
                    jsonMap.put(key, value);
                }
            }
            if (jsonMap == null || jsonMap.isEmpty()) {
                return null;
            }
            return jsonMap;
        } catch (Exception e) {
            Logger.e(TAG, "parse json Error : "+ jsonStr, e);
        }
        return null;
    }


    @Override
    protected Map composeAConfigs() {
        if (TextUtils.isEmpty(aConfigs)) {
            return null;
        }
        // For example, aConfigs "k1,k2" fetches the values of k1 and k2, parses each as a JSON
        // object and merges both into one map. A key with no value adds a null map to the merge.
        final List configsList = ConfigUtils.string2List(aConfigs, ",");
        if (configsList == null) {
            return null;
        }

        Map composeConfigs = new HashMap();
        for (String confKey : (List<String>)configsList) {
            String jsonValue = getConfigValue(confKey);
            Map jsonMap = jsonString2Map(jsonValue);
            composeConfigs = ConfigUtils.mergeMapsToOne(composeConfigs, jsonMap);
        }
        // An empty result is reported as null, so getConfigs records the Default strategy.
        if (composeConfigs.isEmpty()) {
            return null;
        }
        return composeConfigs;
    }


    @Override
    protected Map composeBConfigs() {
        // Same steps as composeAConfigs, using the bConfigs key list.
        if (TextUtils.isEmpty(bConfigs)) {
            return null;
        }
        final List configsList = ConfigUtils.string2List(bConfigs, ",");
        if (configsList == null) {
            return null;
        }
        Map composeConfigs = new HashMap();
        for (String confKey : (List<String>) configsList) {
            String jsonValue = getConfigValue(confKey);
            Map jsonMap = jsonString2Map(jsonValue);
            composeConfigs = ConfigUtils.mergeMapsToOne(composeConfigs, jsonMap);
        }
        if (composeConfigs.isEmpty()) {
            return null;
        }
        return composeConfigs;
    }


    @Override
    public Map getConfigs(InherentProperties inherentProperties) {
        // With no valid rule, null is returned without recording any strategy.
        if (bizRule == null) {
            return null;
        }
        Map config = null;
        // true selects A and false selects B; an empty A does not fall back to B, nor the reverse.
        if (checkRule(inherentProperties)) {
            config = composeAConfigs();
            if (config != null) {
                BehaviorBury.recordTestStrategy("A", bundle, role);
                Logger.p(TAG, "Use Test A : config is " + ConfigUtils.map2String(config));
            }

        } else {
            config  = composeBConfigs();
            if (config != null) {
                BehaviorBury.recordTestStrategy("B", bundle, role);
                Logger.p(TAG, "Use Test B : config is " + ConfigUtils.map2String(config));
            }
        }
        // Reached when the chosen set has no keys or no usable values. Like A and B, this
        // recording starts its own thread.
        if (config == null) {
            BehaviorBury.recordTestStrategy("Default", bundle, role);
            Logger.p(TAG, "Use Test Default: with no configs");
        }
        return config;
    }

    /**
     * 补丁配置
     */
    private void patchConfigs(BizConfig other) {
        // bundle is copied unconditionally, even when the other's is null, while the A/B lists and
        // rule fields are overlaid only when non-null.
        this.bundle = other.bundle;
        if (other.aConfigs != null) {
            this.aConfigs = other.aConfigs;
        }
        if (other.bConfigs != null) {
            this.bConfigs = other.bConfigs;
        }
        // Rule fields are patched only when the patch has a rule and a role; a patch never changes
        // this config's role.
        if (other.bizRule == null || other.role == null) {
            return;
        }
        if (this.bizRule == null) {
            // A fresh BizRule here leaves its bundle and role null; only the rule strings are
            // filled from the patch.
            this.bizRule = new BizRule();
        }
        if (other.bizRule.walletRule != null) {
            this.bizRule.walletRule = other.bizRule.walletRule;
        }
        if (other.bizRule.intervalRule != null) {
            this.bizRule.intervalRule = other.bizRule.intervalRule;
        }
        if (other.bizRule.osRule != null) {
            this.bizRule.osRule = other.bizRule.osRule;
        }
        if (other.bizRule.modelRule != null) {
            this.bizRule.modelRule = other.bizRule.modelRule;
        }
        if (other.bizRule.manufacturerRule != null) {
            this.bizRule.manufacturerRule = other.bizRule.manufacturerRule;
        }
        if (other.bizRule.whiteListRule != null) {
            this.bizRule.whiteListRule = other.bizRule.whiteListRule;
        }
        if (other.bizRule.userRule != null) {
            this.bizRule.userRule = other.bizRule.userRule;
        }
    }

    /**
     * Replaces all five fields with the other's, nulls included, and shares the other's BizRule
     * object rather than building a new one.
     */
    private void rollbackConfigs(BizConfig other) {
        this.bundle = other.bundle;
        this.bizRule = other.bizRule;
        this.role = other.role;
        this.aConfigs = other.aConfigs;
        this.bConfigs = other.bConfigs;
    }

    /**
     * 合并其它的配置组件
     * @param other  其它的配置
     */
    @Override
    public void mergeConfig(BizConfig other) {
        // A Norm merge changes nothing and only logs. The branch is chosen by enum identity, and
        // any other type is ignored.
        if (other.configType == ConfigType.Norm) {
            // 正常配置
            Logger.p(TAG, this.toString());
        } else if (other.configType == ConfigType.Rollback) {
            // 回滚配置
            rollbackConfigs(other);
            Logger.p(TAG, this.toString());
        } else if (other.configType == ConfigType.Patch) {
            // 补丁配置
            patchConfigs(other);
            Logger.p(TAG, this.toString());
        }
    }
}
