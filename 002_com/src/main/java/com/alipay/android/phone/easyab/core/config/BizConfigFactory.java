/*
 * Parses one XML string whose root element is easy-ab, easy-pt or easy-rb into BizConfig objects,
 * one per biz element, and picks the subclass by that tag. It returns a role-keyed map of
 * WeakReferences. The list is also kept strongly in parsedConfigs under the tag, so the references
 * stay reachable until the same tag is parsed again or destroy clears them.
 */
package com.alipay.android.phone.easyab.core.config;

import android.text.TextUtils;

import com.alipay.android.phone.easyab.core.xml.XmlNode;
import com.alipay.android.phone.easyab.core.xml.XmlParserTool;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BizConfigFactory {

    public static final String BIZ_P_TAG = "easy-ab";

    public static final String PATCH_P_TAG = "easy-pt";

    public static final String ROLLBACK_P_TAG = "easy-rb";

    // Latest parsed configs per tag, held strongly so the weak values in the returned map stay valid.
    private final Map<String, List<BizConfig>> parsedConfigs = new ConcurrentHashMap<String, List<BizConfig>>();

    public void destroy() {
        parsedConfigs.clear();
    }

    private boolean checkXmlConfigValid(XmlParserTool xmlParserTool, String pTag) {
        // The tag node must exist and have no parent, that is, it must be the document root; a tag
        // found only nested inside another element is rejected.
        XmlNode rootNode = xmlParserTool.getSpecNodeByName(pTag, null);
        if (rootNode == null) {
            return false;
        } else {
            if (rootNode.parent != null) {
                return false;
            }
        }
        return true;
    }

    public Map parseConfigs(String xmlStr, String pTag) {

        // 不支持该中tag标签
        if (!TextUtils.equals(pTag, BIZ_P_TAG) && !TextUtils.equals(pTag, PATCH_P_TAG) && !TextUtils.equals(pTag, ROLLBACK_P_TAG)) {
            // Unknown tags, including null, return null before any XML is parsed.
            return null;
        }

        // xml数据解析
        XmlParserTool xmlParserTool = new XmlParserTool(xmlStr);
        // 检测xml
        if (!checkXmlConfigValid(xmlParserTool, pTag)) {
            return null;
        }

        // 查找所有的节点
        List configNodes = xmlParserTool.getNodesByName(BizConfig.BIZ_TAG);
        if (configNodes == null) {
            return null;
        }

        List<BizConfig> configs = new ArrayList<BizConfig>();
        // 填充 返回结果
        for (XmlNode configNode : (List<XmlNode>)configNodes) {
            // Given the tag check above, one of the three branches always matches, so config is
            // never null at the add.
            BizConfig config = null;
            if (TextUtils.equals(pTag, BIZ_P_TAG)) {
                // 正常规则
                config = new NormBizConfig(configNode);
            } else if (TextUtils.equals(pTag, PATCH_P_TAG)) {
                // 增量
                config = new PatchBizConfig(configNode);
            } else if (TextUtils.equals(pTag, ROLLBACK_P_TAG)) {
                // 回滚
                config = new RollbackBizConfig(configNode);
            }
            if (config != null ) {
                configs.add(config);
            }
        }

        if (configs.isEmpty()) {
            return null;
        }
        Map bizConfigRefs = new HashMap();
        for (BizConfig config : configs) {
            // Keyed by role. If two biz entries share a role, the later one replaces the earlier
            // in this map, although both stay in the held list.
            bizConfigRefs.put(config.role, new WeakReference(config));
        }
        parsedConfigs.put(pTag, configs);
        return bizConfigRefs;
    }

}
