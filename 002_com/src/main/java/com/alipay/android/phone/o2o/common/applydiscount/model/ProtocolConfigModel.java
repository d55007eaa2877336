/*
 * Serializable holder for one protocol's name, URL and key, plus an untyped ext list.
 */
package com.alipay.android.phone.o2o.common.applydiscount.model;

import java.io.Serializable;
import java.util.List;

/**
 * 协议配置
 */
public class ProtocolConfigModel implements Serializable {
    public String                    protocolName; //协议名称
    public String                    protocolUrl;    //协议URL
    public String                    protocolKey; //协议Key
    public List ext;
    @Override
    public ProtocolConfigModel clone() {
        ProtocolConfigModel pConfig = new ProtocolConfigModel();
        pConfig.protocolName = this.protocolName;
        pConfig.protocolUrl = this.protocolUrl;
        return pConfig;
    }
}
