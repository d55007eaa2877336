/*
 * Reads the o2o_protocol_info config value as JSON into a ProtocolConfigModel. It keeps the
 * current protocol key and a list with the main protocol first and any ext entries after it.
 * AgreementManager calls loadProtocols and rebuilds its cache keys whenever it returns true.
 */
package telvilix.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

public final class ProtocolConfigLoader extends ConfigReader {
    /**
     * Null until the first loadProtocols call.
     */
    public List protocols;
    public String protocolKey = "";

    // Returns true when the protocol list was reset or changed
    public final boolean loadProtocols() {
        boolean z = false;
        String config = getConfig("o2o_protocol_info");
        // An empty or missing value clears the list and the key, and it still counts as a change.
        if (TextUtils.isEmpty(config)) {
            this.protocols = new ArrayList();
            this.protocolKey = "";
            z = true;
        } else {
            try {
                ProtocolConfigModel protocolConfigModel = JSON.parseObject(config, ProtocolConfigModel.class);
                // A key equal to the current one leaves the list untouched and returns false, so
                // the caller keeps its keys and its agreed flag.
                if (!this.protocolKey.equals(protocolConfigModel.protocolKey)) {
                    this.protocolKey = protocolConfigModel.protocolKey;
                    this.protocols = new ArrayList();
                    this.protocols.add(protocolConfigModel.clone());
                    if (protocolConfigModel.ext != null && !protocolConfigModel.ext.isEmpty()) {
                        this.protocols.addAll(protocolConfigModel.ext);
                    }
                    z = true;
                }
            } catch (Exception e) {
                this.protocols = new ArrayList();
                this.protocolKey = "";
                LogCatLog.e(this.tag, "protocol error：" + e.getMessage());
                z = true;
            }
        }
        return z;
    }
}
