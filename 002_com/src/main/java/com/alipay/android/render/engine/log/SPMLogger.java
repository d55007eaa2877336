/*
 * Holds the shared spm code table and joins an id with a position, e.g. joinSpmId("a.b", 3) gives
 * "a.b.3".
 */
package com.alipay.android.render.engine.log;

import java.util.Map;

public class SPMLogger {
    public static final Map spmCodes = new SpmCodeMap();

    public static String joinSpmId(String spmId, int position) {
        return spmId + "." + position;
    }
}
