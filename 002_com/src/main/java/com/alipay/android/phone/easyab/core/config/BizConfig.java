/*
 * Base for one parsed biz entry. The constructor reads the entry's role and bundle attributes. If
 * the node is named "biz", it also copies the text of the known child elements into a BizRule,
 * plus the raw a-configs and b-configs strings. The selection hooks here (checkRule,
 * composeAConfigs, composeBConfigs, getConfigs and mergeConfig) do nothing or return false or
 * null. Only a subclass that overrides them, such as NormBizConfig, yields parameters.
 */
package com.alipay.android.phone.easyab.core.config;

import android.text.TextUtils;

import com.alipay.android.phone.easyab.core.InherentProperties;
import com.alipay.android.phone.easyab.core.xml.XmlNode;
import com.alipay.mobile.bqcscanservice.Logger;

import java.util.Map;

public abstract class BizConfig {


    public static final String BIZ_TAG = "biz";

    /**
     * Set by each subclass constructor to Norm, Patch or Rollback. toString calls
     * configType.toString(), so it must not be null.
     */
    protected ConfigType configType;

    protected String role;

    protected String bundle;

    /**
     * Raw a-configs text, a ','-separated list of config keys. It stays null when the child is
     * absent or the node fails validation.
     */
    protected String aConfigs;

    protected String bConfigs;

    /**
     * Null when checkXmlConfigValid rejects the node; NormBizConfig.getConfigs then returns null.
     */
    protected BizRule bizRule;

    public static final String TAG = "BizConfig";


    public BizConfig(XmlNode bizNode, ConfigType configType) {
        this.configType = configType;
        // role and bundle are read before validation, so they are set even when bizRule stays
        // null.
        this.role = bizNode.getAttr("role");
        this.bundle = bizNode.getAttr("bundle");
        // 解析 xml 数据生成需要的结构数据
        parseBizRule(bizNode);
        // Logged after parsing, so the output includes the rule fields.
        Logger.p(TAG, this.toString());
    }


    /**
     * 解析A/B测试配置
     * @param bizNode 规则节点
     */
    private void parseBizRule(XmlNode bizNode) {
        // 验证配置是否有效
        if (!checkXmlConfigValid(bizNode)) {
            return;
        }
        bizRule = new BizRule();
        // bundle && role
        bizRule.bundle = this.bundle;
        bizRule.role = this.role;

        // 钱包版本规则
        final XmlNode walletRuleNode = bizNode.getFirstChildByName("wallet");
        if (walletRuleNode != null) {
            bizRule.walletRule = walletRuleNode.text;
        }
        // 访问频率规则
        final XmlNode interValRuleNode = bizNode.getFirstChildByName("interval");
        if (interValRuleNode != null) {
            bizRule.intervalRule = interValRuleNode.text;
        }

        // os的等级规则
        final XmlNode osRuleNode = bizNode.getFirstChildByName("os-level");
        if (osRuleNode != null) {
            bizRule.osRule = osRuleNode.text;
        }
        // 机型匹配规则
        final XmlNode modelRuleNode = bizNode.getFirstChildByName("model");
        if (modelRuleNode != null) {
            bizRule.modelRule = modelRuleNode.text;
        }
        // 生产厂商规则
        final XmlNode manufacturerRuleNode = bizNode.getFirstChildByName("manufacturer");
        if (manufacturerRuleNode != null) {
            bizRule.manufacturerRule = manufacturerRuleNode.text;
        }
        // 用户id白名单规则
        final XmlNode whiteListRuleNode = bizNode.getFirstChildByName("white-list");
        if (whiteListRuleNode != null) {
            bizRule.whiteListRule = whiteListRuleNode.text;
        }

        // 用户规则
        final XmlNode rateRuleNode = bizNode.getFirstChildByName("user");
        if (rateRuleNode != null) {
            bizRule.userRule = rateRuleNode.text;
        }

        // 实验 A 的配置参数
        final XmlNode aConfigsNode = bizNode.getFirstChildByName("a-configs");
        if (aConfigsNode != null) {
            this.aConfigs = aConfigsNode.text;
        }
        // 实验 B 的配置参数
        final XmlNode bConfigsNode = bizNode.getFirstChildByName("b-configs");
        if (bConfigsNode != null) {
            this.bConfigs = bConfigsNode.text;
        }
    }

    /**
     * 是否实验组 A 的组合
     * @param inherentProperties 属性集
     * @return true 为实验 A，false 为实验 B
     */
    protected boolean checkRule(InherentProperties inherentProperties) {
        // The base default picks B; NormBizConfig replaces this with the plugin check.
        return false;
    }

    /**
     * xml 配置是否满足要求
     */
    protected boolean checkXmlConfigValid(XmlNode bizNode) {
        // Only the element name is checked; its children and attributes are not.
        return TextUtils.equals(bizNode.getName(), BIZ_TAG);


    }

    /**
     * 组合参数 A 的配置
     */
    protected Map composeAConfigs() {
        return null;
    }

    /**
     * 组合参数 B 的配置
     */
    protected Map composeBConfigs() {
        return null;
    }

    /**
     * 返回当前bundle 的名称
     * @return bundle 的名称
     */
    public String getBundleName() {
        return bundle;
    }

    /**
     * 获取配置的类型
     */
    public ConfigType getConfigType() {
        return configType;
    }

    /**
     * 获取当前的配置
     */
    public Map getConfigs(InherentProperties inherentProperties) {
        // Patch and rollback configs keep this default, so they never produce parameters
        // themselves.
        return null;
    }

    /**
     * 获取角色
     */
    public String getRole() {
        return role;
    }

    /**
     * No-op here; NormBizConfig overrides it to fold patch and rollback entries into itself.
     */
    public void mergeConfig(BizConfig config) {

    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder("[\n");
        buffer.append("configType : ").append(configType.toString()).append(",\n");
        buffer.append("bundle: ").append(bundle).append(",\n");
        buffer.append("aConfigs: ").append(aConfigs).append(", \n");
        buffer.append("bConfigs: ").append(bConfigs).append(", \n");
        if (bizRule != null) {
            buffer.append("bizRule: ").append(bizRule.toString());
            buffer.append("\n]");
        }
        return buffer.toString();
    }
}
