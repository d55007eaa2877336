/*
 * Patch-type biz entry, parsed like any BizConfig and applied through NormBizConfig.mergeConfig.
 */
package com.alipay.android.phone.easyab.core.config;

import com.alipay.android.phone.easyab.core.xml.XmlNode;

public class PatchBizConfig extends BizConfig {


    public PatchBizConfig(XmlNode bizNode) {
        super(bizNode, ConfigType.Patch);
    }
}
