/*
 * Wrapper that fastjson fills from a bridgeObjects array when several argument records arrive
 * together.
 */
package com.alipay.jsbridge.bridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultiBridgeObject implements Serializable {
    List<BridgeObject> bridgeObjects;

    public MultiBridgeObject() {
        // Starts empty so a missing key yields an empty list in parseArgs.
        bridgeObjects = new ArrayList();
    }

    public List<BridgeObject> getBridgeObjects() {
        return bridgeObjects;
    }

    public void setBridgeObjects(List<BridgeObject> bridgeObjects) {
        this.bridgeObjects = bridgeObjects;
    }
}
