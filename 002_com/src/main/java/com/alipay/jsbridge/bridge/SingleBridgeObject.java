/*
 * Wrapper fastjson fills from one argument record under bridgeObject, and it stays null when the
 * key is absent.
 */
package com.alipay.jsbridge.bridge;

import java.io.Serializable;

public class SingleBridgeObject implements Serializable {
    BridgeObject bridgeObject;

    public BridgeObject getBridgeObject() {
        return bridgeObject;
    }

    public void setBridgeObject(BridgeObject bridgeObject) {
        this.bridgeObject = bridgeObject;
    }
}
