/*
 * Names one protocol document by key, display name and URL, all plain strings with no validation.
 */
package com.alipay.mobilecsa.common.service.rpc.model.merchant;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class ProtocolInfo extends ToString implements Serializable {

    public String             protocolKey;
    public String             protocolName;
    public String             protocolUrl;
}
