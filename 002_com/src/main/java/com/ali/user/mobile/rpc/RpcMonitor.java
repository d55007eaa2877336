package com.ali.user.mobile.rpc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Rpc Monitor
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RpcMonitor {
	
    /**
     * operationType, behavior, userCaseId and seedId label the timing record that is started
     * before each monitored call.
     */
    String operationType();

    String userCaseId();

    String seedId();

    String behavior();

    /**
     * the param1's field name of rpc response
     */
    String param1();

    /**
     * the param3's field name of rpc response
     */
    String param3();

    /**
     * operation result type
     */
    int resultType();

    /**
     * the extern params for monitor
     * 
     * @return empty if no params
     */
    String[] externalParams();

}
