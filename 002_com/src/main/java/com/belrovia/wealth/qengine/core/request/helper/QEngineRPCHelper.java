/*
 * Runs message-operation RPCs with the inherited background request and main-thread result
 * delivery.
 */
package com.belrovia.wealth.qengine.core.request.helper;

public class QEngineRPCHelper extends QEngineBaseRequest {

    public QEngineRPCHelper() {
        super();
    }

}
