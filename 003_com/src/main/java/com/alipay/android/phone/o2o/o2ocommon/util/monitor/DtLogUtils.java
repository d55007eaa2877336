/*
 * Converts between a flat key-value map and the dtLogMonitor string format, where each pair is
 * written as __key_value and the whole string is UTF-8 URL-encoded. parseDtLogMonitor decodes and
 * splits such a string into a KVMap, and createDtLogMonitor joins a map back and encodes it. The
 * add, update and delete helpers parse, change one key and rebuild, working on a bare string or on
 * the dtLogMonitor query parameter of a URL. Several static methods forward to the DtLogMonitor
 * singleton for per-activity data.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.monitor;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.UrlCoderHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

public class DtLogUtils {
    /**
     * These codes select the operation in operatorDtLogMonitor and operatorUrl; ADD_PARAM and
     * UPDATE_PARAM behave the same.
     */
    private static final int ADD_PARAM = 0;
    private static final int UPDATE_PARAM = 1;
    private static final int DELETE_PARAM = 2;

    public DtLogUtils() {
        // class verifier reference, never executed
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    /**
     * 组装 DtLog Monitor参数
     */
    public static String createDtLogMonitor(KVMap map) {
        // Entries with empty values are skipped, so {src:a, rid:""} gives "__src_a" before
        // encoding. A null map, or one with only empty values, gives "". Parsing splits on "_", so
        // a key or value that contains "_" will not read back intact.
        String dtLog = "";
        StringBuilder sb = new StringBuilder(dtLog);
        
        if (map == null) {
            return sb.toString();
        }
        Set<Entry<String, String>> entrySet = map.entrySet();
        for (Entry<String, String> entry : entrySet) {
            if (TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            sb.append("__");
            sb.append(entry.getKey());
            if (!TextUtils.isEmpty(entry.getValue())) {
                sb.append("_").append(entry.getValue());
            }
        }
        return encodeDtLogMonitor(sb.toString());
    }
    
    /**
     * Builds an unencoded query fragment such as dtLogMonitor=__src_1, unlike the map version,
     * which encodes its result. It returns "" when either argument is empty.
     */
    private static String createDtLogMonitor(String paramKey, String paramValue) {
        if (TextUtils.isEmpty(paramKey) || TextUtils.isEmpty(paramValue)) {
            return "";
        }
        String dtLog = "";
        StringBuilder sb = new StringBuilder(dtLog);
        sb.append("dtLogMonitor");
        sb.append("=");
        sb.append("__");
        sb.append(paramKey);
        if (!TextUtils.isEmpty(paramValue)) {
            sb.append("_").append(paramValue);
        }
        return sb.toString();
    }
    
    /**
     * Null or empty input is returned as is, without decoding.
     */
    private static String decodeDtLogMonitor(String encodeStr) {
        if (TextUtils.isEmpty(encodeStr)) {
            return encodeStr;
        }
        
        String decodeStr = UrlCoderHelper.decoderUtf8(encodeStr);
        return decodeStr;
    }
    
    public static String deleteBlackData(Activity activity, String key) {
        return DtLogMonitor.INSTANCE.deleteBlackData(activity, key);
    }
    
    /**
     * 从dtLogMonitor 字段中删除参数 如：删除 paramName，__paramName_paramValue__paramName2_paramValue2
     * ====>__paramName2_paramValue2
     * 
     * @param paramName 参数名称
     * @param dtLog 源dtLogMonitor 字段值
     */
    public static String deleteDtLogMonitorParam(String dtLog, String paramName) {
        // Returns "" when dtLog or paramName is empty.
        return operatorDtLogMonitor(dtLog, DELETE_PARAM, paramName, null);
    }
    
    /**
     * 从url 中删除 dtLogMonitor 参数
     * 
     * @param paramName 参数名称
     */
    public static String deleteParamFromUrl(String url, String paramName) {
        // A URL without a dtLogMonitor parameter comes back with its query unchanged.
        return operatorUrl(url, DELETE_PARAM, paramName, null);
    }
    
    /**
     * 编码dtLogParams
     */
    private static String encodeDtLogMonitor(String params) {
        
        // Empty or null input is returned without encoding, which is how an empty map yields "".
        if (TextUtils.isEmpty(params)) {
            return params;
        }
        
        String enCodeStr = UrlCoderHelper.encoderUtf8(params);
        return enCodeStr;
    }
    
    public static String getDtLogMonitor(Activity activity) {
        return DtLogMonitor.INSTANCE.getDtLogMonitor(activity);
    }
    
    /**
     * Returns null for an empty URL or when the parameter is absent. Uri.getQueryParameter throws
     * UnsupportedOperationException for non-hierarchical URIs such as mailto:x, and that case is
     * logged.
     */
    public static String getDtLogMonitorFromUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        String dtLogMonitor = null;
        try {
            Uri uri = Uri.parse(url);
            dtLogMonitor = uri.getQueryParameter("dtLogMonitor");
        } catch (UnsupportedOperationException uoe) {
            LogCatLog.d("AlipayUtils", "url error:" + url);
        }
        return dtLogMonitor;
    }
    
    /**
     * Copies each parsed append key into the target, overwriting any target value, but skips keys
     * on the white list. For example, append __adid_1__src_2, target __rid_3 and white list [adid]
     * give the encoded pairs rid_3 and src_2. When append parses to nothing, the target is
     * returned unchanged and not re-encoded.
     */
    public static String mergeDtLogMonitor(String appendLogMonitor, String targetLogMonitor) {
        KVMap appendMap = DtLogUtils.parseDtLogMonitor(appendLogMonitor);
        if (appendMap == null || appendMap.isEmpty()) {
            return targetLogMonitor;
        }
        KVMap targetMap = DtLogUtils.parseDtLogMonitor(targetLogMonitor);
        List<String> blackList = DtLogMonitor.INSTANCE.getWhiteList();
        Set<String> keySet = appendMap.keySet();
        for (String key : keySet) {
            if (blackList != null && blackList.contains(key)) {
                continue;
            }
            targetMap.put(key, appendMap.get(key));
        }
        return createDtLogMonitor(targetMap);
    }
    
    /**
     * 合并 dtLogMonitor 指定参数
     * 
     * @param paramName 参数名称
     * @param paramValue 参数值
     */
    public static String mergeDtLogMonitorParam(String targetLogMonitor, String paramName,
                                                String paramValue) {
        // An empty target returns "", so this cannot start a new string; use mergeParamToUrl or
        // createDtLogMonitor for that.
        return operatorDtLogMonitor(targetLogMonitor, ADD_PARAM, paramName, paramValue);
    }
    
    public static String mergeParamToUrl(String url, String dtLogMonitorParamKey,
                                         String dtLogMonitorParamValue) {
        return operatorUrl(url, ADD_PARAM, dtLogMonitorParamKey, dtLogMonitorParamValue);
    }
    
    /**
     * Any empty required input gives "" rather than the original string; paramValue may be empty
     * only for delete.
     */
    private static String operatorDtLogMonitor(String logMonitor, int operatorType, String paramName,
                                               String paramValue) {
        if (TextUtils.isEmpty(logMonitor) || TextUtils.isEmpty(paramName)
                || (TextUtils.isEmpty(paramValue) && operatorType != DELETE_PARAM)) {
            return "";
        }
        KVMap map = parseDtLogMonitor(logMonitor);
        switch (operatorType) {
            case ADD_PARAM:
            case UPDATE_PARAM:
                map.put(paramName, paramValue);
                break;
            case DELETE_PARAM:
                map.remove(paramName);
                break;
        }

        return createDtLogMonitor(map);
    }

    /**
     * Only the part after the first "?" is split into &-separated parameters. A parameter counts
     * only when splitting on "=" yields exactly two parts. So dtLogMonitor= with an empty value,
     * or a value that contains "=", is not treated as the monitor parameter. On add, a second
     * dtLogMonitor parameter is then appended.
     */
    private static String operatorUrl(String url, int operatorType, String paramKey,
                                      String paramValue) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(paramKey)
                || (TextUtils.isEmpty(paramValue) && DELETE_PARAM != operatorType)) {
            return "";
        }

        if (url.indexOf("?") >= 0) {
            boolean hasDtLogMonitorParam = false;
            String paramStrSet = url.substring(url.indexOf("?") + 1);
            LoggerFactory.getTraceLogger().debug("AlipayUtils", "operatorUrl paramStr:" + paramStrSet);
            String[] params = paramStrSet.split("&");
            String newParams = "";
            for (int i = 0; i < params.length; i++) {
                String param = params[i];
                String[] tmpParam = param.split("=");
                if (tmpParam.length == 2) {
                    if ("dtLogMonitor".equals(tmpParam[0])) {
                        hasDtLogMonitorParam = true;
                        KVMap map = parseDtLogMonitor(tmpParam[1]);
                        switch (operatorType) {
                            case ADD_PARAM:
                            case UPDATE_PARAM:
                                map.put(paramKey, paramValue);
                                break;
                            case DELETE_PARAM:
                                map.remove(paramKey);
                                break;
                        }
                        // The rewritten value is encoded by createDtLogMonitor, even though the
                        // value just parsed had been decoded.
                        params[i] = tmpParam[0] + "=" + createDtLogMonitor(map);
                    }
                }

                // Rebuilds the query in its original order, joining with "&" and editing only the
                // monitor parameter.
                if (TextUtils.isEmpty(newParams)) {
                    newParams = newParams + params[i];
                } else {
                    newParams = newParams + "&" + params[i];
                }
            }

            // Appends a new parameter only for add or update; the literals 0 and 1 are ADD_PARAM
            // and UPDATE_PARAM. Delete leaves a URL without the parameter as it was.
            if (!hasDtLogMonitorParam) {
                if (operatorType == 0 || operatorType == 1) {
                    if (TextUtils.isEmpty(newParams)) {
                        newParams = newParams + createDtLogMonitor(paramKey, paramValue);
                    } else {
                        newParams = newParams + "&" + createDtLogMonitor(paramKey, paramValue);
                    }
                }

            }

            return url.substring(0, url.indexOf("?") + 1) + newParams;
        }
        if (UPDATE_PARAM == operatorType || ADD_PARAM == operatorType) {
            return url + "?" + createDtLogMonitor(paramKey, paramValue);
        }
        return url;
    }

    /**
     * Never returns null; empty input gives an empty map.
     */
    public static KVMap parseDtLogMonitor(String params) {
        if (TextUtils.isEmpty(params)) {
            return new KVMap();
        }
        KVMap tmpMap = new KVMap();

        String decodeStr = decodeDtLogMonitor(params);

        // A leading "__" yields an empty first segment, which is skipped, and so is a segment with
        // no "_". For example, __src_a__rid_b gives {src:a, rid:b}. Text after a second "_" in a
        // segment is dropped, so src_a_b gives src:a.
        if (decodeStr.contains("__")) {
            String[] arrColum = decodeStr.split("__");

            for (int i = 0; i < arrColum.length; i++) {
                String tmpColum = arrColum[i];
                String[] tmpRow = tmpColum.split("_");

                if (tmpRow.length > 1) {
                    if (tmpRow[1] == null) {
                        tmpRow[1] = "";
                    }
                    tmpMap.put(tmpRow[0], tmpRow[1]);
                }
            }
        } else {// __ 去掉了
            // Without "__", the string is taken as one pair only if it has exactly one "_": src_a
            // gives {src:a}, while a_b_c gives an empty map.
            String[] tmpRow = decodeStr.split("_");
            if (tmpRow.length == 2) {
                String value;
                if (tmpRow[1] == null) {
                    value = "";
                } else {
                    value = tmpRow[1];
                }
                tmpMap.put(tmpRow[0], value);
            }

        }
        LoggerFactory.getTraceLogger().debug("AlipayUtils", "parseDtLogMonitor tmpMap:" + tmpMap);
        return tmpMap;
    }
    
    public static String updateBlackData(Activity activity, String key, String value) {
        return DtLogMonitor.INSTANCE.updateBlackData(activity, key, value);
    }
}
