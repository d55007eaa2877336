/*
 * Fixed lookup from seven uppercase keys to spm code strings. It is filled once in the constructor
 * and reached through SPMLogger.spmCodes.
 */
package com.alipay.android.render.engine.log;

import java.util.HashMap;

final class SpmCodeMap extends HashMap<String, String> {
    SpmCodeMap() {

        put("HUABEI", "d15274");
        put("JIEBEI", "d15275");
        put("YUEBAO", "d15276");
        put("SFUND", "d15278");
        put("GOLD", "d15279");
        put("DINGQIBAO", "d15277");
        put("STOCK", "d15280");
    }
}
