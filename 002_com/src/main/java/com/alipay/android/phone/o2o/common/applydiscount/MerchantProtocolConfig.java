/*
 * Reads a remote config value under one fixed key, parses it with fastjson into a protocol model,
 * and keeps a protocol key plus a list made of a clone of that model followed by its ext entries.
 * syncConfig is the only method that fills this state, and the getters and hasProtocol read
 * whatever the last sync left.
 */
package com.alipay.android.phone.o2o.common.applydiscount;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.o2o.common.applydiscount.model.ProtocolConfigModel;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.base.config.ConfigService;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 协议
 */
public class MerchantProtocolConfig {
    protected String TAG = "MERCHANTFLOW-CONFIG";

    private String protocolKey = "";
    private List protocols;

    /**
     * Looks up the config service on every call; returns null when no service is found, and
     * otherwise logs the key with its value.
     */
    protected String getConfigByKey(String key) {
        String value = null;
        ConfigService configService = (ConfigService) AlipayUtils.getExtServiceByInterface(ConfigService.class);
        if (configService != null) {
            value = configService.getConfig(key);
            O2OLog.getInstance().debug(TAG, "GET config: " + key + " :@: " + value);
        }

        return value;
    }

    public String getProtocolKey() {
        return protocolKey;
    }

    public List getProtocolList() {
        return protocols;
    }

    public boolean hasProtocol() {
        // protocols stays null until syncConfig has run, so call syncConfig before this and
        // getProtocolList.
        return !TextUtils.isEmpty(protocolKey) && !protocols.isEmpty();
    }

    /**
     * Returns true when state was rebuilt or reset; an empty config or a parse failure clears both
     * fields and reports true even if they were already empty.
     */
    public boolean syncConfig() {
        String protocolConfig = getConfigByKey("o2o_protocol_info");
        boolean isConfigUpdate;
        if (TextUtils.isEmpty(protocolConfig)) {
            protocols = new ArrayList();
            protocolKey = "";
            isConfigUpdate = true;
        } else {
            try {
                ProtocolConfigModel model = JSON.parseObject(protocolConfig, ProtocolConfigModel.class);
                // Only a changed key rebuilds the list; entries under an unchanged key are not
                // compared, so the old list is kept and false is returned.
                if (!protocolKey.equals(model.protocolKey)) {
                    isConfigUpdate = true;
                    protocolKey = model.protocolKey;
                    protocols = new ArrayList();
                    // The top-level model goes first, then ext entries in order; a model with two
                    // ext entries yields a list of three.
                    protocols.add(model.clone());
                    if (model.ext != null && !model.ext.isEmpty()) {
                        protocols.addAll(model.ext);
                    }
                } else {
                    isConfigUpdate = false;
                }
            } catch (Exception e) {
                isConfigUpdate = true;
                protocols = new ArrayList();
                protocolKey = "";
                O2OLog.getInstance().error(TAG, "protocol error：" + e.getMessage());
            }
        }
        return isConfigUpdate;
    }
}
