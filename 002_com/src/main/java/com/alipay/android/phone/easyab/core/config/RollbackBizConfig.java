/*
 * Rollback-type biz entry whose fields NormBizConfig.mergeConfig copies over a normal entry.
 */
package com.alipay.android.phone.easyab.core.config;

import com.alipay.android.phone.easyab.core.xml.XmlNode;

public class RollbackBizConfig extends BizConfig {

    public RollbackBizConfig(XmlNode bizNode) {
        super(bizNode, ConfigType.Rollback);
    }

}
