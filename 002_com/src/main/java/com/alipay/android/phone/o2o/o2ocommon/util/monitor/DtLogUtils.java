/*
 * Encodes and decodes the dtLogMonitor value, a run of pairs laid out as __key_value, and edits it
 * either alone or inside a URL query. parseDtLogMonitor and createDtLogMonitor convert between
 * that string and a KVMap. Every add, update or delete parses, changes the map and rebuilds, so
 * pair order follows the map and empty values are lost on each rebuild. The static Activity
 * helpers forward to the DtLogMonitor singleton, and mergeDtLogMonitor combines two strings while
 * skipping whitelisted keys.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.monitor;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.UrlCoderHelper;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * dt码处理类
 * 描述: 用于格式化url链接中的dt码内容，实现白名单抓取
 */
public class DtLogUtils {
    
    /**
     * 解析dt码内容并重新拼接dt字符串
     * @param key 关联解析参数
     */
    private static String updateParamInUrl(String url, int action, String key, String value) {
        // An empty url or key, or an empty value for anything but a delete, yields "" rather than
        // the url unchanged; actions 0 and 1 both set the key, 2 removes it.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)
            || (TextUtils.isEmpty(value) && action != 2)) {
            return "";
        }
        //匹配url为https?://domain（/page）?key=val&key=val&dt=cont#method
        boolean isFind = false;
        if (url.indexOf("?") >= 0) {
            //含有?号的形式，https?://domain(/page)?k=v&k=v&dt=cont&k=v
            
            //获取&符号链接的替换url串
            String paramStr = url.substring(url.indexOf("?") + 1);
            O2OLog.getInstance().debug("AlipayUtils", "operatorUrl paramStr:" + paramStr);
            // Only the text after the first "?" is split on "&"; everything up to and including
            // the "?" is kept verbatim.
            String[] paramArray = paramStr.split(BizConvertMonitorConstant.SEPERATOR_AND);
            
            //重新拼装dtString
            String dtStr = "";
            for (int i = 0; i < paramArray.length; i++) {
                String[] dt = paramArray[i].split(BizConvertMonitorConstant.SEPERATOR_EQUAL);
                if (dt.length == 2 && BizConvertMonitorConstant.DT_LOG_MONITOR.equals(dt[0])) {
                    isFind = true;
                    //key=value存在,则判断value是否变化
                    KVMap tmpMap = parseDtLogMonitor(dt[1]);
                    switch (action) {
                        case 0:
                            //添加操作，不管value是否存在，均更新该value
                        case 1:
                            tmpMap.put(key, value);
                            break;
                        case 2:
                            tmpMap.remove(key);
                            break;
                    }
                    paramArray[i] = dt[0] + BizConvertMonitorConstant.SEPERATOR_EQUAL
                        + createDtLogMonitor(tmpMap);
                }
                if (!TextUtils.isEmpty(dtStr)) {
                    dtStr += BizConvertMonitorConstant.SEPERATOR_AND + paramArray[i];
                } else {
                    dtStr += paramArray[i];
                }
            }
            
            //dtLog参数还不存在，且为添加
            if (!isFind && (action == 0 || action == 1)) {
                if (!TextUtils.isEmpty(dtStr)) {
                    dtStr += BizConvertMonitorConstant.SEPERATOR_AND + buildDtLogMonitorParam(key, value);
                } else {
                    dtStr += buildDtLogMonitorParam(key, value);
                }
            }
            
            //重新拼接url
            url = url.substring(0, url.indexOf("?") + 1) + dtStr;
        } else {
            // Without a query, an add appends "?dtLogMonitor=__key_value"; a delete returns the
            // url untouched.
            if (action == 1 || action == 0) {
                url += "?" + buildDtLogMonitorParam(key, value);
            }
        }
        return url;
    }
    
    /**
     * 构造dtLogMonitor
     * @param key
     * @param val
     */
    private static String buildDtLogMonitorParam(String key, String val) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(val)) {
            return "";
        }
        // Example: key adid and val 1 give dtLogMonitor=__adid_1, not passed through the encoder,
        // unlike createDtLogMonitor.
        StringBuilder builder = new StringBuilder("");
        builder.append(BizConvertMonitorConstant.DT_LOG_MONITOR).append(BizConvertMonitorConstant.SEPERATOR_EQUAL);
        builder.append(BizConvertMonitorConstant.SEPERATOR_DOUBLE_UNDERLINE).append(key);
        if (!TextUtils.isEmpty(val)) {
            builder.append(BizConvertMonitorConstant.SEPERATOR_SINGLE_UNDERLINE).append(val);
        }
        return builder.toString();
    }
    
    /**
     * 构造dtLogMonitor
     * @param action 添加参数、更新参数、删除参数
     * @param dtLogMonitor url中含有的 dtLogMonitor参数
     * @param renewKey 更新的key
     * @param renewVal 更新的val
     */
    private static String updateDtLogMonitorParam(String dtLogMonitor, int action, String renewKey, String renewVal) {
        // Unlike the URL form, an empty dtLogMonitor returns "" even for an add, so this cannot
        // start a new string; deletes pass a null value, which action 2 allows.
        if (TextUtils.isEmpty(dtLogMonitor) || TextUtils.isEmpty(renewKey)
            || (TextUtils.isEmpty(renewVal) && action != 2)) {
            return "";
        }
        
        //key=value存在,则判断value是否变化
        KVMap tmpMap = parseDtLogMonitor(dtLogMonitor);
        switch (action) {
            case 0:
                //添加操作，不管value是否存在，均更新该value
            case 1:
                tmpMap.put(renewKey, renewVal);
                break;
            case 2:
                tmpMap.remove(renewKey);
                break;
        }
        return createDtLogMonitor(tmpMap);
    }
    
    /**
     * 构造dtCode
     * @param map
     */
    public static String createDtLogMonitor(KVMap map) {
        StringBuilder builder = new StringBuilder("");
        if (map == null) {
            return builder.toString();
        }
        
        Set<Map.Entry> set = map.entrySet();
        for (Map.Entry entry : set) {
            // Entries with an empty value are skipped, so a key set to "" vanishes; e.g. {adid=1,
            // time=""} builds "__adid_1" before encoding, in the HashMap's iteration order.
            if (!TextUtils.isEmpty((CharSequence) entry.getValue())) {
                builder.append(BizConvertMonitorConstant.SEPERATOR_DOUBLE_UNDERLINE).append((String) entry.getKey());
                if (!TextUtils.isEmpty((CharSequence) entry.getValue())) {
                    builder.append(BizConvertMonitorConstant.SEPERATOR_SINGLE_UNDERLINE)
                        .append((String) entry.getValue());
                }
            }
        }
        String dtCode = builder.toString();
        // An empty build is returned as "" without encoding.
        if (!TextUtils.isEmpty(dtCode)) {
            dtCode = UrlCoderHelper.encoderUtf8(dtCode);
        }
        return dtCode;
    }
    
    /**
     * 解析dtCode为key-value
     * @param dtLogMonitor
     */
    public static KVMap parseDtLogMonitor(String dtLogMonitor) {
        // Always returns a new map, never null, so callers may modify it.
        if (TextUtils.isEmpty(dtLogMonitor)) {
            return new KVMap();
        }
        KVMap tmpMap = new KVMap();
        if (!TextUtils.isEmpty(dtLogMonitor)) {
            // Decoding happens before splitting, so the separators are looked for in the decoded
            // text.
            dtLogMonitor = UrlCoderHelper.decoderUtf8(dtLogMonitor);
        }
        
        // Without "__" the string must be a single key_value: "adid_1" gives {adid=1}, while
        // "a_b_c" splits into three parts and gives an empty map.
        if (!dtLogMonitor.contains(BizConvertMonitorConstant.SEPERATOR_DOUBLE_UNDERLINE)) {
            String[] tmp = dtLogMonitor.split(BizConvertMonitorConstant.SEPERATOR_SINGLE_UNDERLINE);
            if (tmp.length == 2) {
                tmpMap.put(tmp[0], tmp[1] == null ? "" : tmp[1]);
            }
        } else {
            // Splitting "__adid_1__ch_x" gives "", "adid_1" and "ch_x"; the leading empty piece
            // has one part and is skipped. A value holding "_" keeps only its first piece, so
            // "ch_a_b" gives ch=a.
            String[] tmpArray = dtLogMonitor.split(BizConvertMonitorConstant.SEPERATOR_DOUBLE_UNDERLINE);
            for (String tmpNode : tmpArray) {
                //遍历key及value
                String[] kvArray = tmpNode.split(BizConvertMonitorConstant.SEPERATOR_SINGLE_UNDERLINE);
                if (kvArray.length > 1) {
                    if (kvArray[1] == null) {
                        kvArray[1] = "";
                    }
                    tmpMap.put(kvArray[0], kvArray[1]);
                }
            }
        }
        O2OLog.getInstance().debug("AlipayUtils", "parseDtLogMonitor tmpMap:" + tmpMap);
        return tmpMap;
    }
    
    /**
     * 在dtLogMonitor中添加或更新参数
     * @param dtLogMonitor url中含有的 dtLogMonitor参数
     * @param renewKey 更新的key
     * @param renewVal 更新的val
     */
    public static String mergeDtLogMonitorParam(String dtLogMonitor, String renewKey, String renewVal) {
        return updateDtLogMonitorParam(dtLogMonitor, 0, renewKey, renewVal);
    }
    
    /**
     * 更新url中的dtLogMonitor参数
     * 1.当url中包含dtLogMonitor参数，则update
     * 2.当url中不包含dtLogMonitor参数，则拼接
     *
     * @param url 含有dtLogMonitor参数的url
     * @param key 更新的key
     * @param val 更新的val
     */
    public static String mergeParamToUrl(String url, String key, String val) {
        return updateParamInUrl(url, 0, key, val);
    }
    
    /**
     * 删除key对应的value
     * @param dtLogMonitor
     * @param key
     */
    public static String deleteDtLogMonitorParam(String dtLogMonitor, String key) {
        // A null value is accepted because action 2 skips the value check.
        return updateDtLogMonitorParam(dtLogMonitor, 2, key, null);
    }
    
    /**
     * 从url的dtLogMonitor参数中删除key
     * @param url
     * @param key
     */
    public static String deleteParamFromUrl(String url, String key) {
        return updateParamInUrl(url, 2, key, null);
    }
    
    /**
     * 更新黑名单
     * @param activity
     * @param key
     */
    public static String updateBlackData(Activity activity, String key, String val) {
        return DtLogMonitor.INSTANCE.updateBlackData(activity, key, val);
    }
    
    /**
     * 删除当前页面黑名单中的key
     * @param activity
     * @param key
     */
    public static String deleteBlackData(Activity activity, String key) {
        return DtLogMonitor.INSTANCE.deleteBlackData(activity, key);
    }
    
    
    /**
     * 获取当前Activity的dtLog
     * @param activity 当前页面
     */
    public static String getDtLogMonitor(Activity activity) {
        return DtLogMonitor.INSTANCE.getDtLogMonitor(activity);
    }
    
    /**
     * 获取参数字串中的dt参数
     * @param url
     */
    public static String getDtLogMonitorFromUrl(String url) {
        String dtLogMonitor = null;
        if (!StringUtils.isEmpty(url)) {
            try {
                Uri rnUri = Uri.parse(url);
                // getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs
                // such as "mailto:x"; that case, an empty url and a missing parameter all return
                // null.
                dtLogMonitor = rnUri.getQueryParameter(BizConvertMonitorConstant.DT_LOG_MONITOR);
            } catch (UnsupportedOperationException e) {
                O2OLog.getInstance().debug("AlipayUtils", "url error:" + url);
            }
        }
        return dtLogMonitor;
    }
    
    /**
     * merge两个dt对
     * @param fromDtLog
     * @param toDtLog
     */
    public static String mergeDtLogMonitor(String fromDtLog, String toDtLog) {
        KVMap tmpFromDtMap = parseDtLogMonitor(fromDtLog);
        // The parsed map is never null; if the source has no pairs, toDtLog is returned as given,
        // not re-encoded.
        if (tmpFromDtMap == null || tmpFromDtMap.isEmpty()) {
            return toDtLog;
        }
        KVMap tmpToDtMap = parseDtLogMonitor(toDtLog);
        
        List m_white_list = DtLogMonitor.INSTANCE.getWhiteList();
        for (String key : (Set<String>) tmpFromDtMap.keySet()) {
            // Whitelisted source keys are not carried over, and other keys overwrite the target's:
            // from "__src_a__adid_1" into "__ch_x" with adid whitelisted gives the encoded form of
            // ch=x and src=a. A null list copies every key.
            if (m_white_list != null && m_white_list.contains(key)) {
                continue;
            }
            tmpToDtMap.put(key, tmpFromDtMap.get(key));
        }
        toDtLog = DtLogUtils.createDtLogMonitor(tmpToDtMap);
        return toDtLog;
    }
}
