package com.belrovia.wealth.qengine.logic.monitor;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * BehaviorLogger
 *
 */
public class QEngineLogger {

    private static final String BIZ_CODE = "AFWStock";
    private static final String KEY_BUNDLE_QENGINE = "qengine";
    private static final String KEY_INFO = "data";
    public static final String RPC_LOOP_RESPONSE_SUCCESS = "RPC_LOOP_RESPONSE_SUCCESS";
    public static final String RPC_LOOP_RESPONSE_FAIL = "RPC_LOOP_RESPONSE_FAIL";
    public static final String RPC_LOOP_RESPONSE_EXCEPTION = "RPC_LOOP_RESPONSE_EXCEPTION";

    /**
     * Maps a data type flag to its name, or "" if unknown.
     * @param dataType data type flag
     * @return the data type name
     */
    public static String getDataTypeStr(int dataType){
        // The flags are single bits (1, 2, 4, 8, 256, 1024). A combined value such as 3, or any
        // unlisted value, returns "".
        String tempStr = "";
        switch (dataType){
            case 1:
                tempStr = "QENGINE_DATATYPE_SNAPSHOT";
                break;
            case 2:
                tempStr = "QENGINE_DATATYPE_SNAPSHOTEXT";
                break;
            case 4:
                tempStr = "QENGINE_DATATYPE_QUOTATION";
                break;
            case 8:
                tempStr = "QENGINE_DATATYPE_BIDASKLEVEL";
                break;
            case 256:
                tempStr = "QENGINE_DATATYPE_TICKS";
                break;
            case 1024:
                tempStr = "QENGINE_DATATYPE_SECUINFO";
                break;
        }
        return tempStr;
    }


    /**
     * Logs a behavior event; empty side or extStr default to "success".
     * @param actionType action type, nothing is logged if empty
     * @param side side value
     * @param extStr extra value
     */
    public static void logBehave(String actionType, String side, String extStr){
        Behavor qengineBehavor = new Behavor();
        qengineBehavor.setBehaviourPro(BIZ_CODE);
        // A null or empty actionType logs nothing.
        if(actionType != null && !TextUtils.isEmpty(actionType)){
            String data;
            if(side == null || TextUtils.isEmpty(side)){
                side = "success";
            }
            if(extStr == null || TextUtils.isEmpty(extStr)){
                extStr = "success";
            }
            // Example: actionType "RPC_LOOP_RESPONSE_FAIL", an empty side and extStr "x" give
            // "qengine#RPC_LOOP_RESPONSE_FAIL#success#x". A "#" inside a value would shift the
            // fields.
            data = KEY_BUNDLE_QENGINE + "#" + actionType +"#"+side+"#"+extStr;
            qengineBehavor.addExtParam(KEY_INFO, data);
            // The event goes out under BIZ_CODE, with the joined string under the "data" key.
            LoggerFactory.getBehavorLogger().event(null, qengineBehavor);
        }
    }
}
